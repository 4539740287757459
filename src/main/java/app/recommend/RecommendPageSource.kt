/*
 * Loads the home recommendation screen as one page. It fetches the main tags first, then requests
 * a "we love" pack list and one pack list per tag concurrently, and puts each result into a fixed
 * slot. It then writes tags, recommend rows and packs to the database in one transaction and
 * returns the page. Any exception from the network or the database becomes a load error.
 */
package app.recommend

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.withTransaction
import app.sticker.api.StickerApi
import app.sticker.util.getCountry
import app.sticker.util.getLanguage
import app.sticker.util.toStickerPack
import com.rallevex.sticker.R
import com.rallevex.sticker.data.AppDatabase
import com.rallevex.sticker.data.recommend.Recommend
import com.rallevex.sticker.data.stickerTag.StickerTag
import com.rallevex.sticker.model.RecommendModel
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.model.StickerTagModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

/**
 * 首页推荐页PaggingDatasource
 */
class RecommendPageSource(val database: AppDatabase, val api: StickerApi,var context: Context) : PagingSource<Int, RecommendModel>() {

    /**
     * 加载数据
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RecommendModel> {
        try {
            val packs = arrayListOf<StickerPackageModel>()
            val recommends = mutableListOf<Recommend>()
            // The tag list sets both the number of per-tag requests and the size of the result
            // list, so it has to be fetched before the flows are built.
            val tags = api.getMainTags(getLanguage(context)).data.tags
            // One slot per tag plus slot 0 for the "we love" row; 3 tags give 4 slots, each
            // placeholder replaced when its response arrives.
            val stickerTagModelList = MutableList(tags.size + 1) {
                RecommendModel(StickerTagModel(), emptyList())
            }

            val weLoveStickerFlow = flow {
                val response = api.getRecommendTags(
                    1,
                    18,
                    getCountry(context).lowercase()
                )
                emit(Pair(0, response.data.packs))
            }

            val tagStickersFlow = tags.mapIndexed { index, tag ->
                flow {
                    val response =
                        api.getFenvoLia(tag.id, 1, 18)
                    // Shifted by one because slot 0 belongs to the "we love" row, so tags[2] lands
                    // in slot 3.
                    emit(Pair(index + 1, response.data.packs))
                }
            }.merge()

            // Merging runs all requests concurrently; since every result goes into its own slot,
            // arrival order does not change the page order.
            merge(weLoveStickerFlow, tagStickersFlow).collectLatest { pair ->
                val index = pair.first
                if (index != 0) {
                    // The copies written to the database carry the owning tag's id, while the page
                    // row keeps the response list as received.
                    pair.second.map { it.copy(tagID = tags[index - 1].id) }.let { packs.addAll(it) }
                    stickerTagModelList[index] = RecommendModel(tags[index - 1], pair.second)
                    pair.second.forEach {
                        recommends.add(
                            Recommend(
                                packCode = it.code,
                                tagName = tags[index - 1].tagName
                            )
                        )
                    }
                } else {
                    // -1 marks "we love" packs, matching the id of the synthetic tag built below.
                    pair.second.map { it.copy(tagID = -1) }.let { packs.addAll(it) }
                    stickerTagModelList[0] =
                        RecommendModel(
                            StickerTagModel(
                                id = -1,
                                tagName = context.getString(R.string.pack_we_love),
                                sort = -1,
                                localName = context.getString(R.string.pack_we_love)
                            ), pair.second
                        )
                    pair.second.forEach {
                        recommends.add(
                            Recommend(
                                packCode = it.code,
                                tagName = context.getString(R.string.pack_we_love)
                            )
                        )
                    }
                }
            }

            // Old tags and recommend rows are cleared and replaced inside one transaction; packs
            // are inserted without clearing first.
            database.withTransaction {
                database.stickerTagDao().clearAll()
                database.recommendDao().clearRecommend()
                database.recommendDao().insertRecommends(recommends)
                //把请求到的数据存进数据库
                database.stickerTagDao().insertTags(tags.map {
                    StickerTag(
                        it.id,
                        it.tagName,
                        it.sort,
                        it.localName
                    )
                })
                //把请求到的详细数据存入数据库
                database.stickerPackDao().insertPacks(packs.map { it.toStickerPack() })
            }
            // Both keys are null, so this is the only page and paging asks for no more.
            return LoadResult.Page(stickerTagModelList, null, null)
        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }


    /**
     * Load ignores the key, so a refresh always rebuilds the whole page.
     */
    override fun getRefreshKey(state: PagingState<Int, RecommendModel>): Int? = null
}
