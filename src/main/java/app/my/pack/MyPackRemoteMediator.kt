/*
 * Loads one user's sticker packs from the server into the local database, one server page per
 * call, for a paging list. Each call converts the fetched packs to StickerPack rows and inserts
 * them in a transaction. The in-memory counter then advances so that appends continue in order.
 */
package app.my.pack

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import app.sticker.api.StickerApi
import com.rallevex.sticker.data.AppDatabase
import com.rallevex.sticker.data.stickerpack.StickerPack
import app.sticker.util.toStickerPack

@OptIn(ExperimentalPagingApi::class)
class MyPackRemoteMediator(
    private val country: String,
    private val api: StickerApi,
    private val database: AppDatabase,
    private val uuid: String
) : RemoteMediator<Int, StickerPack>() {
    // Server page that the next append requests.
    private var nextPage = 1

    /**
     * Refresh always restarts at page 1, and prepend ends at once without a request.
     */
    override suspend fun load(loadType: LoadType, state: PagingState<Int, StickerPack>): MediatorResult {
        return try {
            val loadKey = when (loadType) {
                LoadType.REFRESH -> 1
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    // With no item loaded there is nothing to append after, so append reports the
                    // end.
                    state.lastItemOrNull() ?: return MediatorResult.Success(
                        endOfPaginationReached = true
                    )
                    // Pages count from 1; this requests the server page after the last one fetched.
                    nextPage
                }
            }
            val packs = api.getArtistPacks(uuid,loadKey,state.config.pageSize, country)
            val packModels = packs.data.packs.map {
                it.toStickerPack()
            }
            database.withTransaction {
                database.stickerPackDao().insertPacks(packModels)
            }
            // This runs only after the insert succeeds, so a failed call retries the same page.
            // For example, a refresh fetches page 1 and sets 2.
            nextPage = loadKey + 1
            // An empty page ends pagination, and any thrown exception becomes an Error result.
            MediatorResult.Success(endOfPaginationReached = packModels.isEmpty())
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }
}
