package app.sticker.edit.panel

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.rallevex.sticker.R
import app.sticker.databinding.RecyclerBinding
import app.sticker.inset.BaseFragment
import ui.list.Wrapper

class EmojiPanelFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_emoji
    /**
     * Set in onViewCreated and unusable before it.
     */
    protected lateinit var binding: RecyclerBinding
    private val emojiList: List<String> get() = arguments?.getStringArrayList("emojis") ?: emptyList()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding() as RecyclerBinding

        // Each tap reports action 0 with the tapped URL under "emoji".
        binding.list.adapter = EmojiAdapter {
            setFragmentResult(
                "emoji",
                bundleOf("action" to 0, "emoji_url" to it)
            )
        }.apply { submitList(emojiList.map { Wrapper(it) }) }
    }
    /**
     * Kept in the arguments, so a page the pager recreates shows it again. Only read in
     * onViewCreated, so call this before the view is created. Later calls do not refresh the list.
     */
    fun setEmojiList(list: List<String>) {
        arguments = bundleOf("emojis" to ArrayList(list))
    }
}
