/*
 * Acts only when launched with type 6. It looks up a download record by the id in the intent and,
 * if the downloaded file exists, reads the package's label and icon from it. It then records the
 * show time in preferences and opens a guide dialog. If the record or the package info cannot be
 * read, f handles the failure instead. The static listener b is passed to the dialog and checked
 * by f. The dialog is stored on a shared holder so that onDestroy can dismiss it.
 */
package com.ss.android.downloadlib.guide.install;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.ss.android.downloadlib.activity.TTDelegateActivity;

import e.i.a.c.c$y;
import e.i.a.c.c$y$d;
import e.i.a.d.a.g;
import e.i.a.d.a.g$g;
import e.i.a.d.a.i.b$a;
import e.i.a.d.b.e.j;
import e.i.a.d.b.h.c;
import e.i.a.d.b.m.a_2;
import e.i.a.d.b.o.x;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class InstallGuideActivity extends TTDelegateActivity {

    public static g$g b;

    @Override
    public void a() {
        Drawable drawable;
        Intent intent = this.a;
        if (intent == null) {
            intent = getIntent();
        }
        this.a = intent;
        // Any other type, or a missing extra (which defaults to 0), makes this method do nothing.
        if (intent.getIntExtra("type", 0) == 6) {
            int intExtra = this.a.getIntExtra("download_info_id", 0);
            String str = "";
            // The guide animation depends on the device's ROM
            String lottieUrl = x.d() ? a_2.d(intExtra).g("install_guide_lottie_url_xiaomi", str) : x.f() ? a_2.d(intExtra).g("install_guide_lottie_url_kllk", str) : x.e() ? a_2.d(intExtra).g("install_guide_lottie_url_vivo", str) : x.a() ? a_2.d(intExtra).g("install_guide_lottie_url_huawei", str) : str;
            // Falls back to 3000 when this download id has no setting.
            long showTime = a_2.d(intExtra).c("install_guide_show_time", 3000L);
            c downloadInfo = j.a(c$y.a()).k(intExtra);
            // Without a record there is nothing to show, so the failure path runs.
            if (downloadInfo == null) {
                f(intExtra);
                return;
            }
            String appName = downloadInfo.b_3;
            // The path is built from two record fields; the second of these is also the fallback
            // app name.
            File file = new File(downloadInfo.e_4, downloadInfo.b_3);
            if (file.exists()) {
                PackageManager packageManager = c$y.a().getPackageManager();
                PackageInfo packageArchiveInfo = null;
                try {
                    // Both a thrown exception and a null result end in f.
                    packageArchiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), g.a());
                } catch (Exception ignored) {
                    // an unreadable archive is handled like a missing one below
                }
                if (packageArchiveInfo == null) {
                    f(intExtra);
                    return;
                }
                ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                if (applicationInfo == null) {
                    f(intExtra);
                    return;
                }
                // Pointing publicSourceDir at the archive lets PackageManager load the label and
                // icon from a package that is not installed.
                applicationInfo.publicSourceDir = file.getAbsolutePath();
                String label = applicationInfo.loadLabel(packageManager).toString();
                drawable = packageManager.getApplicationIcon(applicationInfo);
                appName = label;
            } else {
                // When the file is missing, the dialog receives the record's name and a null icon.
                drawable = null;
            }
            SharedPreferences.Editor edit = c$y.a().getSharedPreferences("sp_install_guide", 0).edit();
            // The current time is saved every time the dialog is about to open.
            edit.putLong("guide_last_show_time", System.currentTimeMillis());
            edit.apply();
            // The dialog is kept on this holder so onDestroy can reach it later.
            c$y$d holder = (c$y$d) c$y.u();
            (holder.a = new e.i.a.c.u.a.g(this, intExtra, appName, drawable, lottieUrl, showTime, b)).show();
        }
    }

    public final void f(int i) {
        // When b is set, only its callback runs. Otherwise the id is wrapped in JSON, for example
        // {"download_info_id":42}, and handed to c$y.s().I with 0 and 6.
        g$g listener = b;
        if (listener != null) {
            ((b$a) listener).a();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("download_info_id", Integer.valueOf(i));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        c$y.s().I(null, new e.i.a.d.b.f.a_2(0, jsonObject.toString()), 6);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        c$y$d holder = (c$y$d) c$y.u();
        Dialog dialog = holder.a;
        // Only a dialog that exists and is still showing is dismissed.
        if (dialog != null && dialog.isShowing()) {
            holder.a.dismiss();
        }
    }
}
