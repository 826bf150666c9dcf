/*
 * Menu screen whose subclasses supply the activity classes opened by the about, user agreement and
 * privacy rows. onCreate inflates the menu layout and adds the instance to MyApp.activities.
 * initViews then looks up the views, reads the stored notification flag and paints the switch, and
 * only after that does bindSwitchListener attach the toggle. The flag is kept in both the
 * notifyEnabled field and the "isNotify" preference, and each tap flips both and repaints the
 * switch image. onDestroy removes the instance from MyApp.activities.
 */
package app.result;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ditie.find.subway.wuhan.free.R;
import com.zenritia.find.subway.free.MyApp;

/**
 * 描述: 菜单页面. 
 */
public abstract class MainMenuActivity extends Activity {
    ImageView backButton;// 返回按钮
    TextView loginLabel;   // 登陆按钮
    TextView notifyLabel; // 通知栏文本
    TextView shareLabel;	// 分享标签栏
    TextView aboutLabel;	// 关于标签
    TextView titleText;	// 标题
    ImageView notifySwitch;	// 通知开关
    ImageView photoView; // 头像

    /**
     * Opened in initViews from a private preferences file that is also named "isNotify"; it must
     * be set before any switch tap, which the call order in onCreate guarantees.
     */
    SharedPreferences preferences;	// 主要获取通知 的开关值
    SharedPreferences.Editor editor; // 修改偏好 ，记录通知的开关值

    /**
     * Mirrors the stored preference and defaults to false when nothing has been saved yet, so the
     * switch starts in the off state.
     */
    boolean notifyEnabled;  // 通知的开关值
    private View userAgreementLayout;
    private View privacyLayout;

    /** 用户协议 */
    protected abstract Class<?> getAgreementClass();

    /** 隐私政策 */
    protected abstract Class<?> getPrivacyPolicyClass();

    protected abstract Class<?> getAboutClass();


    /**
     * Each tap inverts notifyEnabled, writes the new value synchronously with commit, then
     * repaints; e.g. a stored false becomes true and the on image is shown.
     */
    private void bindSwitchListener() {

        notifySwitch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (notifyEnabled) {
                    notifyEnabled = false;
                    editor = preferences.edit();
                    editor.putBoolean("isNotify", false);
                    editor.commit();
                    updateSwitchImage();

                } else {
                    notifyEnabled = true;
                    editor = preferences.edit();
                    editor.putBoolean("isNotify", true);
                    editor.commit();
                    updateSwitchImage();
                }
            }
        });

    }

    private void initViews() {
        aboutLabel = findViewById(R.id.tv_about_menu);
        loginLabel = findViewById(R.id.tv_login_menu);
        notifyLabel = findViewById(R.id.tv_nitfy_menu);
        shareLabel = findViewById(R.id.tv_share_menu);
        titleText = findViewById(R.id.tv_title_menu);
        notifySwitch = findViewById(R.id.iv_notify_menu);

        photoView = findViewById(R.id.iv_photo_menu);
        preferences = getSharedPreferences("isNotify", MODE_PRIVATE);  // 拿到偏好
        notifyEnabled = preferences.getBoolean("isNotify", false);

        backButton = findViewById(R.id.ic_back);
        userAgreementLayout = findViewById(R.id.ll_yonghuxueyi);
        privacyLayout = findViewById(R.id.ll_yinsi);
        // Paints the switch from the value just read, before any click can change it.
        updateSwitchImage();
        aboutLabel.setOnClickListener(new View.OnClickListener() {  // 点击关于按钮

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The target comes from the subclass and is resolved on each click rather than
                // cached.
                intent.setClass(MainMenuActivity.this, getAboutClass());
                startActivity(intent);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        userAgreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainMenuActivity.this, getAgreementClass()));
            }
        });

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainMenuActivity.this, getPrivacyPolicyClass()));
            }
        });
    }

    /**
     * Reads only notifyEnabled, so callers must update the field first for the image to match the
     * stored value.
     */
    private void updateSwitchImage() {

        if (notifyEnabled) {
            notifySwitch.setImageResource(R.drawable.ic_switch_on);
        } else {
            notifySwitch.setImageResource(R.drawable.ic_switch_off);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);
        // Paired with the removal in onDestroy, so the shared list holds this screen only while it
        // exists.
        MyApp.activities.add(this);
        initViews();

        // Must follow initViews, because the listener uses notifySwitch and preferences, which are
        // null until then.
        bindSwitchListener();
    }

    @Override
    protected void onDestroy() {
        MyApp.activities.remove(this);
        super.onDestroy();
    }

}
