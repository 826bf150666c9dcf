/*
 * Groups fixed int constants under names so other code can refer to them.
 */
package app.resources;

public final class RouteDrawableIds {
  public static final int choosecity = 2130837504;
  public static final int xianlu = 2130837505;
  public static final int xianluBJ = 2130837506;
  public static final int xianluSH = 2130837507;
}
