/*
 * Pages the current user's published packs as pack details. The first load fetches the main tags
 * and the user's whole pack list and keeps both in the source's fields. Each later load makes no
 * request and only slices that list by page number and load size, labeling each pack with its
 * tag's local name.
 */
package app.packs.submit

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.sticker.api.StickerApi
import app.sticker.util.getLanguage
import app.sticker.util.toStickerPackageModel
import com.rallevex.sticker.R
import com.rallevex.sticker.api.model.SubmittedPack
import com.rallevex.sticker.model.StickerModel
import com.rallevex.sticker.model.StickerPackDetail
import com.rallevex.sticker.model.StickerTagModel
import kotlin.math.min

class PublishedPagingSource(private val context: Context, private val api: StickerApi, private val uuid: String): PagingSource<Int, StickerPackDetail>(){
    private var tags: List<StickerTagModel>? = null
    private var publishedPacks: List<SubmittedPack>? = null

    override fun getRefreshKey(state: PagingState<Int, StickerPackDetail>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StickerPackDetail> {
        try {
            val nextPage = params.key?:1
                val loadSize = params.loadSize
                // tags and packs are fetched together once, then paged from memory
                if (null == publishedPacks){
                    tags = api.getMainTags(getLanguage(context)).data.tags
                    publishedPacks = api.getUserPacks(uuid).data.publishedPacks
                }
                // If the list is still null, the thrown exception is caught below and returned as
                // an Error result.
                val packs = checkNotNull(publishedPacks) { "submit 为null" }
                // Page 3 with a load size of 20 starts at index 40; clamping to the list size
                // turns a page past the end into an empty slice instead of an exception.
                val start = min((nextPage - 1) * loadSize, packs.size)
                val data = packs.subList(start, min(start + loadSize, packs.size)).map { p->
                    val tagName = if (p.tagID != -1){
                        tags?.find { it.id == p.tagID }?.localName?:""
                    }else{
                        context.getString(R.string.pack_we_love)
                    }
                    StickerPackDetail(p.toStickerPackageModel().also {
                        it.tagName = tagName
                    }, p.stickers.map { StickerModel(signatureUrl = it) }, false)
                }
            return LoadResult.Page(data, if (nextPage > 1) nextPage - 1 else null, if (data.size < loadSize){ // a short page means the end was reached
                null
            }else{
                nextPage + 1
            })
        }catch (e: Exception){
            return LoadResult.Error(e)
        }
    }
}
