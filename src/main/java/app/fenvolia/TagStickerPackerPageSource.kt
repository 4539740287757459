/*
 * Loads one page of sticker packages per call, keyed by a 1-based page number. It reads from the
 * tag endpoint when tagId is set, and otherwise from recommendations in the device language.
 */
package app.fenvolia

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.sticker.api.StickerApi
import com.rallevex.sticker.model.StickerPackageModel
import app.sticker.util.getLanguage

class TagStickerPackerPageSource(
    private val context: Context,
    private val api: StickerApi,
    private val tagId: Int
) : PagingSource<Int, StickerPackageModel>() {

    /**
     * Returning null makes a refresh start again from page 1 instead of near the current scroll
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, StickerPackageModel>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StickerPackageModel> {
        val key = params.key ?: 1
        return try {
            val response = if (tagId != -1) {
                api.getFenvoLia(tagId, key, params.loadSize)
            } else {
                api.getRecommendTags(key, params.loadSize, getLanguage(context).lowercase())
            }
            val packs = response.data.packs

            // A full page means more may follow, and a short page ends paging. For example, key 3
            // with loadSize 20 gives prevKey 2; 20 packs gives nextKey 4, while 7 packs gives
            // nextKey null.
            LoadResult.Page(
                data = packs,
                prevKey = if (key > 1) key - 1 else null,
                nextKey = if (packs.size == params.loadSize) key + 1 else null
            )
        } catch (e: Exception) {
            // Any exception is returned as an error result, so it shows up in Paging's load state
            // instead of being thrown.
            LoadResult.Error(e)
        }
    }
}
