/*
 * Serves as the row type of the account list in sign_out: each row shows one saved entry in wb1
 * and wb2 with the 账号： and 密码： labels. __layoutIsLoaded marks the row whose account equals the
 * contents of user.txt. Tapping card kp2 removes the row's entry from user_list.txt and refills
 * the list. Tapping kp3 makes the row's account the current one by writing user.txt and pass.txt,
 * and both actions refuse the row of the current account.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;

public class sign_out_list extends iActivity {

    public final sign_out_list lei = this;
    public final sign_out_list 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sign_out_list);
    _$_viewAutomaticSettingEvent();
    }

    @Override
    public void __layoutIsLoaded(final Activity activity, final View rootView) {
        st.kp(rootView, R.id.kp3).bwxgys("#F5F5F5");
        String user_file = main.file + "user.txt";
        String user = wj.dqwb(user_file);
        // The "账号：" label added by sign_out is passed to zf.qc so that only the account text is
        // compared with user.txt.
        String use = st.wb(rootView, R.id.wb1).zf();
        use = zf.qc(use, "账号：", null);
        wb lb = st.wb(rootView, R.id.wb3);
        // Highlight the entry of the account that is currently logged in
        if (zf.dy(use, user)) {
            // For a row reading "账号：abc" while user.txt holds abc, the row gets a #FAFAFA card and
            // a "#00CCFF" √; every other row gets #EEEEEE and a black ×.
            st.kp(rootView, R.id.kp2).kpbjys("#FAFAFA");
            lb.zfys("#00CCFF");
            lb.zf("√");
        } else {
            st.kp(rootView, R.id.kp2).kpbjys("#EEEEEE");
            lb.zfys("#000000");
            lb.zf("×");
        }
    }

    private void onKp2Click(View view) {
        String user_file = main.file + "user.txt";
        String user = wj.dqwb(user_file);
        // The tapped view is handed to sj.lb, and lbcfsj with R.id.wb1 and R.id.wb2 yields the
        // values that are then stripped of their 账号： and 密码： labels.
        sj.lb lb = sj.lb(view);
        Object lbls = lb.lbcfsj(R.id.wb1);
        String use = zf.qc(lbls, "账号：", null);
        // The current account's entry is kept; only its removal through sign_out's cancellation
        // clears it from user_list.txt.
        if (zf.dy(use, user)) {
            gj.ts("无法删除正在登录的账号！");
        } else {
            String data = zf.qc(lbls, "账号：", null);
            Object lbmm = lb.lbcfsj(R.id.wb2);
            String mm = zf.qc(lbmm, "密码：", null);
            // The entry is rebuilt in the stored "#账号[...]密码[...]" form with a trailing "\n" and
            // handed to zf.th against the file's contents; the result is written back.
            final String mech = "#账号["+data+"]密码["+mm+"]\n";
            String old = main.file + "user_list.txt";
            String fileData = wj.dqwb(old);
            String newData = zf.th(fileData, mech, "");
            wj.xrwb(main.file + "user_list.txt", newData);
            // After the write, a new adapter on v7lb1 is filled from the file with the same
            // parsing and labels as sign_out.onCreate, then sx() runs through gj.jmxc.
            final v7lb.UserAdapter spq = st.v7lb(R.id.v7lb1).v7lbspq(sign_out_list.class, R.layout.sign_out_list);
            gj.xc(new Thread() {
                @Override
                public void run() {
                    String user_file = main.file + "user_list.txt";
                    String fileData = wj.dqwb(user_file);
                    String DataArr = zf.qc(fileData, "#", null);
                    for (String userArr : zf.fg(DataArr, "#")) {
                        String user = zf.qc(userArr , "账号[", "]");
                        String pass = zf.qc(userArr , "密码[", "]");
                        spq.j(new int[] { R.id.wb1,R.id.wb2 }, new String[] { "账号：" + user, "密码：" + pass });
                    }
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            spq.sx();
                        }
                    });
                }
            });
        }
    }
    
    private void onKp3Click(View view) {
        String user_file = main.file + "user.txt";
        String user = wj.dqwb(user_file);
        sj.lb lb = sj.lb(view);
        Object lbls = lb.lbcfsj(R.id.wb1);
        String use = zf.qc(lbls, "账号：", null);
        // Picking the row that already matches user.txt changes nothing and only shows a toast.
        if (zf.dy(use, user)) {
            gj.ts("你已登录该账号！");
        } else {
            sj.lb lbs = sj.lb(view);
            Object lbl = lbs.lbcfsj(R.id.wb1);
            Object lbml = lbs.lbcfsj(R.id.wb2);
            String lbzh = zf.qc(lbl, "账号：", null);
            String lbmm = zf.qc(lbml, "密码：", null);
            // user.txt and pass.txt are the same files that sign_out's cancellation reads to find
            // the entry to remove and that __layoutIsLoaded reads to mark the current row.
            wj.xrwb(main.file + "user.txt", lbzh);
            wj.xrwb(main.file + "pass.txt", lbmm);
            wj.sc(main.file + "token.txt");
            gj.tz("main");
            gj.gb();
        }
    }


    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    /**
     * Set at construction, so both listeners exist before onCreate binds them.
     */
    private View.OnClickListener kp3ClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                onKp3Click(v);
            }
        };
    private View.OnClickListener kp2ClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                onKp2Click(v);
            }
        };
    /**
     * Both cards are cast to CardView, so a layout with another view type at kp2 or kp3 throws
     * ClassCastException; __layoutIsLoaded runs last, after both listeners are bound.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View rootView) {
    ((CardView) findViewById(activity, rootView, R.id.kp2)).setOnClickListener(kp2ClickListener);
    RelativeLayout xdbj1 = (RelativeLayout)findViewById(activity, rootView, R.id.xdbj1);
    ((CardView) findViewById(activity, rootView, R.id.kp3)).setOnClickListener(kp3ClickListener);
    __layoutIsLoaded(activity, rootView);
    }
}
