/*
 * Shows the accounts saved in main.file + "user_list.txt" as a list whose rows use sign_out_list
 * as their item class, and offers removal of the current account through a bottom sheet. onCreate
 * and onRestart each fill an adapter on a Thread handed to gj.xc, then call sx() inside a Runnable
 * handed to gj.jmxc once every row is added. Tapping wb4 opens the sheet, and its confirm card
 * calls cancellation. cancellation posts temp_key and token to the destUser API; when the reply's
 * message passes the "成功" (success) check, it drops the current account's entry from user_list.txt
 * and passes token.txt, user.txt and pass.txt to wj.sc.
 */
package com.jalnelix.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

public class sign_out extends iActivity {

    /**
     * Static, and overwritten by every onCreate; out_spq is the adapter that onCreate's worker
     * thread fills through this field.
     */
    public static v7lb out_lb = null;
    public static v7lb.UserAdapter out_spq = null;
    /**
     * Both fields hold this instance; lei is the one given to BottomSheetDialog as its Context in
     * onWb4Click.
     */
    public final sign_out lei = this;
    public final sign_out 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_out);
        _$_viewAutomaticSettingEvent();
        xt.pm().ztl("#00000000", 1);
        st.wb(R.id.wb4).zfys(index.color);
        // String.valueOf turns index.color into text for Color.parseColor, which throws
        // IllegalArgumentException on text that is not a colour such as "#RRGGBB".
        st.tx(R.id.tx1).st.setColorFilter(Color.parseColor(String.valueOf(index.color)));
        kp addCard = st.kp(R.id.kp2);
        addCard.kpbjys(index.color);
        addCard.bwxgys("#F5F5F5");
        out_lb = st.v7lb(R.id.v7lb1);
        // The adapter's item class and layout are both sign_out_list, so each row is bound by
        // sign_out_list.__layoutIsLoaded; rows carry their text in wb1 and wb2.
        out_spq = out_lb.v7lbspq(sign_out_list.class, R.layout.sign_out_list);
        gj.xc(new Thread() {
            @Override
            public void run() {
                // Saved accounts are stored as "#账号[user]密码[pass]" entries
                String user_file = main.file + "user_list.txt";
                String fileData = wj.dqwb(user_file);
                String DataArr = zf.qc(fileData, "#", null);
                // The 账号[ and 密码[ delimiters match the "#账号[...]密码[...]" text that cancellation
                // and sign_out_list rebuild when removing entries. The 账号： and 密码： labels added
                // here are the prefixes that sign_out_list strips before comparing or rebuilding
                // an entry.
                for (String userArr : zf.fg(DataArr, "#")) {
                    String user = zf.qc(userArr , "账号[", "]");
                    String pass = zf.qc(userArr , "密码[", "]");
                    out_spq.j(new int[] { R.id.wb1,R.id.wb2 }, new String[] { "账号：" + user, "密码：" + pass });
                }
                // sx() runs only after the loop has added every row, and from the Runnable given
                // to gj.jmxc rather than from the worker thread.
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        out_spq.sx();
                    }
                });
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, so this method never reports the event as handled, and
        // super.onKeyDown is not called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            gj.gb();
        }
        return false;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // A fresh adapter is built on the same v7lb1 view and filled as in onCreate, so the rows
        // follow user_list.txt as it stands when the screen returns; out_spq still refers to the
        // adapter from onCreate.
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

    /**
     * The dialog is passed in so that it is dismissed only after a successful reply; on any other
     * message it stays open and the message is toasted.
     */
    public void cancellation(final BottomSheetDialog dialog) {
        final String url = main.url + "index.php?c=api&m=destUser";
        // The pattern uses Formatter date/time conversions for year, month, day, hour and minute;
        // the result goes through sj.md5 to form temp_key.
        String timestamp = xt.sj("%1$tY%1$tm%1$td%1$tH%1$tM");
        final String temp_key = sj.md5(timestamp);
        final String[] value = {
            "temp_key=" + temp_key,
            "token=" + index.token
        };
        gj.sc("temp_key="+temp_key + "token=" + index.token);
        gj.xc(new Thread() {
            @Override
            public void run() {
                // The request sends the two "name=value" pairs in value as utf-8, and only the
                // reply's "message" field is used, both for the success check and for the toast.
                String reqs = wl.hq(url, value, "utf-8");
                zf.json reqst = zf.json(reqs);
                final Object message = reqst.hq(reqst.json, "message");
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        if (zf.cz(message, "成功")) {
                            gj.ts(message);
                            String token = main.file + "token.txt";
                            String user_file = main.file + "user.txt";
                            String pass_file = main.file + "pass.txt";
                            // user.txt and pass.txt are read before their paths reach wj.sc, so
                            // the entry below is built from their contents.
                            String user = wj.dqwb(user_file);
                            String pass = wj.dqwb(pass_file);
                            String old = main.file + "user_list.txt";
                            String fileData = wj.dqwb(old);
                            // Rebuilds the stored entry form from the current account and password
                            // and hands it to zf.th against user_list.txt's contents; the result
                            // is written back to the same file.
                            String newData = zf.th(fileData, "#账号["+user+"]密码["+pass+"]", "");
                            wj.xrwb(old, newData);
                            wj.sc(token);
                            wj.sc(user_file);
                            wj.sc(pass_file);
                            dialog.dismiss();
                            gj.gb();
                            gj.xszm();
                        } else {
                            gj.ts(message);
                        }
                    }
                });
            }
        });
    }

    private void onTx1Click(View view) {
        gj.gb();
    }

    private void onWb4Click(View view) {
        final BottomSheetDialog dialog = new BottomSheetDialog(lei);
        View decView = dialog.getLayoutInflater().inflate(R.layout.retrieve_cancellation, null);
        dialog.setContentView(decView);
        dialog.show();
        // The design_bottom_sheet container is looked up after show() and made transparent so that
        // the rounded drawable set on xxbj1 shows its corners.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        LinearLayout out = st.xxbj(decView , R.id.xxbj1).st;
        GradientDrawable out_bg = new GradientDrawable();
        out_bg.setShape(GradientDrawable.RECTANGLE);
        // GradientDrawable takes x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the two top corners are rounded, with radius 50.
        out_bg.setCornerRadii(new float[]{50,50,50,50,0,0,0,0});
        out_bg.setColor(Color.parseColor("#F6F6F6"));
        // The stroke uses the same colour as the fill, so the 3-pixel edge does not stand out.
        out_bg.setStroke(3, Color.parseColor("#F6F6F6"));
        out.setBackgroundDrawable(out_bg);
        st.wb(decView , R.id.wb5).zfys(index.color);
        st.wb(decView , R.id.wb6).zfys(index.color);
        st.wb(decView , R.id.wb7).zfys(index.color);
        String user_file = main.file + "user.txt";
        String user = wj.dqwb(user_file);
        // The text names the account read from user.txt, the same account whose entry cancellation
        // removes.
        st.wb(decView , R.id.wb1).zf("确定要注销账号："+user+" 吗 ？\n注销后您的账号和会员将不存在\n若要切换账号返回添加账号即可");
        final kp bck = st.kp(decView , R.id.kp2);
        final kp fix = st.kp(decView , R.id.kp3);
        fix.kpbjys(index.color);
        // Confirm card kp3 starts the API call and leaves the sheet open until it succeeds; back
        // card kp2 only dismisses the sheet.
        fix.sj.dj(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancellation(dialog);
            }
        });
        bck.sj.dj(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void onKp2Click(View view) {
        gj.tz("login");
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    /**
     * These listener fields are set when the instance is constructed, before onCreate binds them,
     * so none is null at binding time.
     */
    private View.OnClickListener kp2ClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                onKp2Click(v);
            }
        };
    private View.OnClickListener wb4ClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                onWb4Click(v);
            }
        };
    private View.OnClickListener tx1ClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                onTx1Click(v);
            }
        };
    /**
     * Each view is cast to a fixed type, so a layout whose tx1, wb4 or kp2 is of another type
     * throws ClassCastException; __layoutIsLoaded runs after all three listeners are set.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View rootView) {
    ((ImageView) findViewById(activity, rootView, R.id.tx1)).setOnClickListener(tx1ClickListener);
    ((TextView) findViewById(activity, rootView, R.id.wb4)).setOnClickListener(wb4ClickListener);
    ((CardView) findViewById(activity, rootView, R.id.kp2)).setOnClickListener(kp2ClickListener);
    __layoutIsLoaded(activity, rootView);
    }
}
