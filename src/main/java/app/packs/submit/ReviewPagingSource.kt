/*
 * Supplies review packs to Paging by fetching the whole list once per source instance and slicing
 * it by page number. Keys are 1-based pages, and getRefreshKey returning null makes every refresh
 * restart at page 1. A failed fetch leaves the cache empty, so the next load retries the request.
 */
package app.packs.submit

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.sticker.api.StickerApi
import com.rallevex.sticker.api.model.SubmittedPack
import com.rallevex.sticker.model.StickerModel
import com.rallevex.sticker.model.StickerPackDetail
import app.sticker.util.toStickerPackageModel

/**
 * Fetches the user's reviewing packs once and pages through them locally.
 */
class ReviewPagingSource constructor(private val api: StickerApi, private val uuid: String) : PagingSource<Int, StickerPackDetail>() {

    private var loadedPacks: List<SubmittedPack>? = null

    override fun getRefreshKey(state: PagingState<Int, StickerPackDetail>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StickerPackDetail> {
        // Start refresh at page 1 if undefined.
        val page = params.key ?: 1

        return try {
            // A new source from the pager's factory starts with no cache and calls the API again.
            if (loadedPacks == null) {
                loadedPacks = api.getUserPacks(uuid).data.reviewingPacks
            }

            // A null list from the API throws here, and the catch turns it into LoadResult.Error.
            val items = loadedPacks ?: error("submit 为null")
            // With 45 packs and loadSize 20: page 1 gives 0 to 19, page 2 gives 20 to 39, and page
            // 3 gives 40 to 44. A short page means the end, so nextKey is null. Clamping keeps
            // subList in range, and if there are exactly 40, page 3 is simply empty.
            val start = minOf((page - 1).coerceAtLeast(0) * params.loadSize, items.size)
            val list = items.subList(start, minOf(start + params.loadSize, items.size)).map {
                StickerPackDetail(it.toStickerPackageModel(), it.stickers.map { sticker -> StickerModel(signatureUrl = sticker) })
            }
            LoadResult.Page(
                    data = list,
                    prevKey = if (page > 1) page - 1 else null,
                    nextKey = if (list.size < params.loadSize) null else page + 1)
        } catch (e: Exception) {
            // The fragment shows the empty layer on this result.
            LoadResult.Error(e)
        }
    }
}
