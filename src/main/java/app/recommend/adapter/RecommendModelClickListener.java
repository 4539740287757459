/*
 * Click handler that hands a recommend entry to the holder's onRecommendClick callback, if one is
 * set.
 */
package app.recommend.adapter;

import android.view.View;

import com.rallevex.sticker.model.RecommendModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendModelClickListener implements View.OnClickListener {
    public final RecommendViewHolder owner;
    /**
     * Captured when the listener is built, so a click reports this model even if the holder is
     * later rebound.
     */
    public final RecommendModel model;

    @Override
    public final void onClick(View view) {
        RecommendViewHolder recommendViewHolder = owner;
        RecommendModel recommendModel = model;
        Intrinsics.checkNotNullParameter(recommendViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(recommendModel, "$data");
        // The callback is fetched on every click, so setting or clearing onRecommendClick after
        // binding takes effect at once.
        Function1<RecommendModel, Unit> callback = recommendViewHolder.getCallback().getOnRecommendClick();
        // When onRecommendClick is null, the click does nothing.
        if (callback != null) {
            callback.invoke(recommendModel);
        }
    }

    public RecommendModelClickListener(RecommendViewHolder recommendViewHolder, RecommendModel recommendModel) {
        owner = recommendViewHolder;
        model = recommendModel;
    }
}
