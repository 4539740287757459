package app.recommend.adapter;

import android.view.View;

import com.rallevex.sticker.model.RecommendModel;

import k.q.b.l_2;
import k.q.c.k_2;

/**
 * The model is fixed at construction; the callback is read from the holder on each click.
 */
public final class RecommendModelClickListener implements View.OnClickListener {
    public final RecommendViewHolder owner;
    public final RecommendModel model;

    @Override
    public final void onClick(View view) {
        RecommendViewHolder recommendViewHolder = owner;
        RecommendModel recommendModel = model;
        k_2.f(recommendViewHolder, "this$0");
        k_2.f(recommendModel, "$data");
        l_2 callback = recommendViewHolder.clickCallbacks.onModelClick;
        // When onModelClick is null, the click does nothing.
        if (callback != null) {
            callback.h(recommendModel);
        }
    }

    public RecommendModelClickListener(RecommendViewHolder recommendViewHolder, RecommendModel recommendModel) {
        owner = recommendViewHolder;
        model = recommendModel;
    }
}
