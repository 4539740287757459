/*
 * Loads the user's collected sticker packs page by page from the remote API into the local Room
 * database, which the paged list reads. load turns the load type into a page number, fetches that
 * page at the configured page size, stores the packs in one transaction and records the page in
 * lastFetchedPage, which the next APPEND builds on. A REFRESH restarts at page 1. PREPEND and an
 * empty user id end pagination without a request.
 */
package app.my.ui

import android.content.Context
import app.sticker.util.getUserId
import app.sticker.util.toStickerPack
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import app.sticker.api.StickerApi
import com.rallevex.sticker.api.model.CollectedPackBody
import com.rallevex.sticker.data.AppDatabase
import com.rallevex.sticker.data.stickerpack.StickerPack
import com.rallevex.sticker.model.StickerPackageModel

@ExperimentalPagingApi
class CollectedPackRemoteMediator(
    private val context: Context,
    private val api: StickerApi,
    private val database: AppDatabase,
) : RemoteMediator<Int, StickerPack>() {
    // Remote page most recently stored; 0 until the first page is fetched.
    private var lastFetchedPage: Int = 0

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, StickerPack>,
    ): MediatorResult =
        try {
            // An empty user id means there is nothing to fetch, so pagination ends without calling
            // the API.
            val userId: String = getUserId(context)
            if (userId.isEmpty()) {
                MediatorResult.Success(endOfPaginationReached = true)
            } else {
                val loadKey: Int? =
                    when (loadType) {
                        LoadType.REFRESH -> null
                        LoadType.APPEND -> {
                            // With no item loaded yet there is nothing to append after, so
                            // appending stops.
                            val lastItem: StickerPack? = state.lastItemOrNull()
                            if (lastItem == null) {
                                return MediatorResult.Success(endOfPaginationReached = true)
                            }
                            // Next page follows the last fetched remote page, e.g. page 2 fetched
                            // requests page 3.
                            lastFetchedPage + 1
                        }

                        LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                    }
                // REFRESH yields a null key and starts from page 1.
                val page: Int = loadKey ?: 1
                val pageSize: Int = state.config.pageSize
                val body = CollectedPackBody.createBody(context)
                val pkgResp = api.getCollectedPacks(page, pageSize, body)
                val packArray = pkgResp.data.packs
                // The packs are stored in a single transaction, so either the whole page is
                // written or none of it is.
                database.withTransaction {
                    database.collectStickerPackageDao().collectOrIgnorePacks(
                        packArray.map(StickerPackageModel::toStickerPack),
                    )
                }
                // This runs only after the store succeeds, so a failed request leaves the counter
                // unchanged and the next APPEND retries the same page.
                lastFetchedPage = page
                // An empty page marks the end, e.g. requesting page 4 and receiving no packs stops
                // further appends.
                MediatorResult.Success(endOfPaginationReached = packArray.isEmpty())
            }
        } catch (e: Exception) {
            // Any failure in the request or the database write is returned as an error result
            // instead of being thrown.
            MediatorResult.Error(e)
        }
}
