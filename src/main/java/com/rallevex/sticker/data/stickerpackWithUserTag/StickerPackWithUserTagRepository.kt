/*
 * Forwards pack-to-user-tag reads and writes to the DAO.
 */
package com.rallevex.sticker.data.stickerpackWithUserTag

class StickerPackWithUserTagRepository(private val dao: StickerPackWithUserTagDao) {

    fun query(packCode: String) = dao.queryTags(packCode)

    fun insert(item: StickerPackWithUserTag) = dao.insert(item)

    /**
     * Deleting first drops every old tag of packCode, so tags left out of the new list are gone.
     */
    fun insert(tags: List<StickerPackWithUserTag>, packCode: String) {
        dao.deleteTags(packCode)
        dao.insert(tags)
    }
}
