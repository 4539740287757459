package app.sticker.artist

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.sticker.api.StickerApi
import com.rallevex.sticker.model.StickerPackageModel

class ArtistPackPagingSource(
    private val api: StickerApi,
    private val uuid: String,
    private val country: String
) : PagingSource<Int, StickerPackageModel>() {

    private var packs: List<StickerPackageModel>? = null

    /**
     * With no refresh key, a refresh always restarts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, StickerPackageModel>) = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StickerPackageModel> {
        return try {
            val page = params.key ?: 1
            val pageSize = params.loadSize
            // The list is cached and extended one server page at a time, then paged locally
            val cached = packs.orEmpty()
            val packs = if (cached.size >= pageSize * page) cached else run {
                // A page not yet in the cached list is fetched from the server and appended to it.
                val data = cached + api.getArtistPacks(uuid, page, pageSize, country).data.packs
                this.packs = data
                data
            }
            // Example: 45 packs, pageSize 20: page 2 gives 20..40, page 3 gives 40..45 (5 items).
            // An out-of-range start throws and becomes LoadResult.Error.
            val subList = packs.subList((page - 1) * pageSize, minOf(pageSize * page, packs.size))
            LoadResult.Page(
                data = subList,
                prevKey = if (page > 1) (page - 1) else null,
                nextKey = if (subList.size == pageSize) page+1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

}
