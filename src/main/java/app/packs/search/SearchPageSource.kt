/*
 * Loads keyword search results from the sticker API for the Paging library, one page per call,
 * keyed by 1-based page numbers; every load first waits two seconds before the request.
 */
package app.packs.search

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.sticker.api.StickerApi
import com.rallevex.sticker.model.StickerPackageModel
import kotlinx.coroutines.delay

class SearchPageSource(private val api: StickerApi, private val keyword: String,
                       private val language: String, private val country: String): PagingSource<Int, StickerPackageModel>(){

    /**
     * Returning null makes each refresh restart from page 1 rather than near the last viewed item.
     */
    override fun getRefreshKey(state: PagingState<Int, StickerPackageModel>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StickerPackageModel> {
        try {
            delay(2000)
            val nextPage = params.key?:1
                val loadSize = params.loadSize
                val result = api.searchPacks(keyword, nextPage, loadSize, language, country)

            val data = result.data.packs
            // Page 1 has no previous key, and an empty page ends paging: page 3 gives a next key
            // of 4 unless it came back empty.
            return LoadResult.Page(data, if (nextPage > 1) nextPage - 1 else null, if (data.isNotEmpty()){
                nextPage + 1
            }else{
                null
            })
        }catch (e: Exception){
            return LoadResult.Error(e)
        }
    }
}
