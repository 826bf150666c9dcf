package app.subway.transit.core;

import com.ditie.find.subway.wuhan.free.R;

/**
 * Layout ids of the route screen, naming their R values.
 */
public final class ResourceLayouts {
  /**
   * Named exactly after its layout; renaming the layout means renaming this.
   */
  public static final int activity_main = R.layout.activity_main;
}
