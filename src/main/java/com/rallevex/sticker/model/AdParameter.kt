/*
 * Holds ad and app settings keyed by column codes, with defaults for any key left unset.
 * platform() combines the enable flags, the enableADPv string and the device's country into one
 * platform code. It stores that code in the companion's shared field, which isCsjAd, isAdMod and
 * isGdtAd read. platform() must run before those checks; until then they see 0 and return false.
 */
package com.rallevex.sticker.model

import android.content.Context
import ads.param.BaseAdsParameter
import app.annotations.ColumnKey
import app.annotations.FieldFlag
import app.annotations.FieldTag
import app.annotations.SimpleClassName
import app.ads.util.LocaleUtils

data class AdParameter(
    @ColumnKey("p1-1") val launcherInterval: Int = 5, //启动页展示频率
    @ColumnKey("p1-2") val resumeInterval: Int = 5, //恢复页展示频率
    @ColumnKey("p1-3") val detailInterval: Int = 5, //详情页展示频率
    @ColumnKey("p1-4") val submitInterval: Int = 5, //提交页展示频率
    @ColumnKey("p1-5") val editInterval: Int = 5, //编辑页展示频率
    @ColumnKey("p2-1") val mainBannerInterval: Int = 1, //首页banner展示频率
    @ColumnKey("p2-2") val stickerDetailBannerInterval: Int = 1,//贴纸包详情页banner展示频率
    @ColumnKey("p2-3") val stickerPackageInfoBannerInterval: Int = 1,//贴纸包信息页banner展示频率
    @ColumnKey("p2-4") val collectionBannerInterval: Int = 1,//收藏页banner展示频率
    @ColumnKey("p3-1") val adPlatform: Int = 1, //广告平台
    @ColumnKey("p-v1.2.10") val enableADPv: String = "{\"p4\":1}",
    @ColumnKey("p4") val enableAD: Boolean = true, //是否打开广告
    @ColumnKey("p4-3") val enableAdmobAd: Boolean = true, //是否开启admob广告
    @ColumnKey("p4-2") val enableCsjAd: Boolean = false, //是否开启csj广告
    @ColumnKey("p6-1") var shareCommentInterval: Int = 1,  //发送分享评论间隔
    @ColumnKey("p6-3") var resumeCommentInterval: Int = 5, //恢复评论间隔时间
    @ColumnKey("p6-2") var saveCommentInterval: Int = 2, //保存评论间隔
    @ColumnKey("p4-5") var commentInterval: Long = 1000 * 60 * 60, //评论对话框频率间隔

    @ColumnKey("p5") val lastVersion: Int = 1,  //最新版本
    @FieldFlag
    @ColumnKey("p7-1") @SimpleClassName(clazzSimpleName = "BannerItem") val banners: List<BannerItem>? = null, //banner
    @FieldTag @FieldFlag @ColumnKey("p8") val newVersion: NewVersionInfo? = null, //新版本信息
    @ColumnKey("p9") var telegram: TelegramConfig = TelegramConfig(), //电报信息
    @ColumnKey("p10") val shareButtonInterval: Int = 0
) : BaseAdsParameter() {

    // Shared by every instance, so the latest platform() call on any AdParameter decides what the
    // checks below return.
    companion object {
        // 0: 无广告, 1: admob, 2: gdt, 3/4: csj
        private var platform = 0

        fun isCsjAd() =
            platform == 3 || platform == 4

        fun isAdMod() = platform == 1

        fun isGdtAd() = platform == 2
    }

    // A non-zero result needs enableAD true and enableADPv equal to its default; otherwise the
    // result is 0 whatever the other flags say.
    fun platform(context: Context) = if (enableAD && enableADPv == "{\"p4\":1}") {
        //googleplay渠道只使用admob
        if ("huawei" == "googleplay") {
            1
        } else {
            if (enableAdmobAd && enableCsjAd) {
                // With both networks on, the country decides: "cn" uppercases to "CN" and gives 3,
                // while any other code gives 1.
                if (with(LocaleUtils) { context.countryCodeOfLocale }.uppercase() != "CN") {
                    1
                } else {
                    3
                }
            } else if (!enableAdmobAd) {
                // With admob off, csj alone gives 3, and neither gives 0.
                if (enableCsjAd) {
                    3
                } else {
                    0
                }
            } else {
                1
            }
        }
    } else {
        0
    }.also {
        // Stores the result in the shared field before returning it, so each call also changes
        // what the companion checks return.
        platform = it
    }
}
