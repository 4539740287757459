package com.rallevex.ad.impl.admob

import android.content.Context
import android.os.RemoteException
import app.ads.admob.AdmobInterstitialAd
import app.ads.admob.SdkInitListener
import com.rallevex.ad.AdProvider
import com.rallevex.ad.ConfigMetaData
import g.d.b.b.a.e_2
import g.d.b.b.a.l_2
import g.d.b.b.a.w.a.j2
import g.d.b.b.a.w.a.k2
import g.d.b.b.a.w.a.n2
import g.d.b.b.a.w.a.o2
import g.d.b.b.a.w.a.q
import g.d.b.b.g.a.cv
import g.d.b.b.g.a.h40
import g.d.b.b.g.a.id0
import g.d.b.b.g.a.rt
import g.d.b.b.g.a.ud0
import java.util.Objects

class AdmobAdProvider(context: Context, configMetaData: ConfigMetaData) :
    AdProvider(context, configMetaData) {

    init {
        // SDK initialization: queue the listener if already started, otherwise start initializing
        val initListener = SdkInitListener(this, configMetaData)
        val settingManager = o2.b()
        // The branch is chosen under the a_4 lock, so only one caller can flip c to true and start
        // initialization; later callers either queue on b or are answered at once.
        val startInitialization = synchronized(settingManager.a_4) {
            when {
                settingManager.c -> {
                    settingManager.b.add(initListener)
                    false
                }
                settingManager.d_4 -> {
                    // When d_4 is already set, the listener is called immediately with
                    // settingManager.a() and is not added to b.
                    initListener.a(settingManager.a())
                    false
                }
                else -> {
                    settingManager.c = true
                    settingManager.b.add(initListener)
                    true
                }
            }
        }
        // Startup runs after the a_4 lock is released but under e, so listeners added to b in the
        // meantime are still picked up.
        if (startInitialization) {
            synchronized(settingManager.e) {
                try {
                    settingManager.e(context)
                    settingManager.f.n0(n2(settingManager))
                    settingManager.f.s2(h40())
                    Objects.requireNonNull(settingManager.g_3)
                    Objects.requireNonNull(settingManager.g_3)
                } catch (e: RemoteException) {
                    ud0.h("MobileAdsSettingManager initialization failed", e)
                }
                rt.c(context)
                // Both background paths also require q.d.c.a(rt.H7); otherwise settingManager.d
                // runs synchronously inside this constructor.
                if (cv.a.e() as Boolean && q.d.c.a(rt.H7) as Boolean) {
                    ud0.b("Initializing on bg thread")
                    id0.a.execute(j2(settingManager, context, initListener))
                } else if (cv.b.e() as Boolean && q.d.c.a(rt.H7) as Boolean) {
                    id0.b.execute(k2(settingManager, context, initListener))
                } else {
                    ud0.b("Initializing on calling thread")
                    settingManager.d(context)
                }
            }
        }
    }

    override suspend fun loadBannerAd(): AdmobBannerAd {
        return AdmobBannerAd(configMetaData.bannerId)
    }

    override fun loadInterstitialAd() {
        val builder = e_2.a()
        val request = e_2(builder)
        g.d.b.b.a.x.a.a(context, configMetaData.interstitialId, request, object : g.d.b.b.a.x.b() {
            override fun b(ad: g.d.b.b.a.x.a) {
                interstitialAd = AdmobInterstitialAd(ad)
            }

            // Load failures are ignored, so interstitialAd keeps whatever value it had.
            override fun a(adError: l_2) {
            }
        })
    }
}
