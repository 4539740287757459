/*
 * Lets the user edit a sticker pack's name, author and tags, and send the tags through
 * StickerEditViewModel. onCreate binds the view model, sets up a recycler that joins a header
 * holder and a TagsAdapter around one shared AdapterWrapper, and wires the tag field, the two text
 * fields and the Done button. Tags typed by the user or offered as recommendations become
 * '#'-prefixed chips; on Done, their labels are read back from chipGroup. Done is enabled only
 * while both the name and the author are 3 to 30 characters long. Two result launchers update the
 * view model after child screens return OK: one by bumping the sticker count, one by triggering a
 * refresh.
 */
package com.rallevex.sticker.ui.packedit

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.recyclerview.widget.ConcatAdapter
import app.core.event.EventObserver
import app.core.sticker.adapter.ConcatAdapterHolder
import app.core.sticker.databinding.ActivityPackEditBinding
import app.core.sticker.tag.AdapterWrapper
import app.core.sticker.tag.AdapterWrapperFactory
import app.core.sticker.tag.TagsAdapterFactory
import app.core.sticker.ui.binding.BindingInflater
import app.core.sticker.ui.edit.BaseActivity
import app.core.sticker.ui.edit.ChipCallback
import app.core.sticker.ui.edit.ChipCloseListener
import app.core.sticker.ui.edit.ChipRemoveCallback
import app.core.sticker.ui.edit.RecommendClickListener
import app.core.sticker.ui.edit.ResultObserver
import app.core.sticker.ui.edit.SuggestionObserver
import app.core.sticker.ui.edit.TagsAdapter
import app.core.sticker.ui.edit.TagsObserver
import app.core.sticker.ui.edit.ToggleListener
import com.google.android.material.chip.Chip
import com.rallevex.sticker.R
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StickerEditActivity : BaseActivity() {

    /**
     * Created lazily on first access, which is the first line of onCreate after super, so every
     * later listener sees the same inflated binding.
     */
    val binding: ActivityPackEditBinding by lazy(BindingInflater(this, R.layout.activity_pack_edit))
    val viewModel: StickerEditViewModel by viewModels()

    /**
     * Assigned in onCreate before either adapter is built; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapterWrapper: AdapterWrapper

    private var restored = false
    private var pendingEdit = false

    /**
     * These two flags are not saved, so after the activity is recreated each field can send its
     * event once more.
     */
    private var nameEventSent = false
    private var authorEventSent = false

    override fun getScreenTitle(): String {
        return "创建贴纸页"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Each callback is given this activity, and both adapter factories below share this one
        // wrapper.
        adapterWrapper = AdapterWrapper {
            this.toggleListener = ToggleListener(this@StickerEditActivity)
            this.onClick = ChipCallback(this@StickerEditActivity)
            this.onRemove = ChipRemoveCallback(this@StickerEditActivity)
        }
        binding.recycler.adapter = ConcatAdapter(
            ConcatAdapterHolder(false, R.layout.list_item_number, AdapterWrapperFactory(adapterWrapper)),
            TagsAdapter(TagsAdapterFactory(adapterWrapper))
            ).also {
            // The ConcatAdapter is stored on the wrapper only after it is built, so the wrapper
            // holds the adapter that wraps its own factories.
            adapterWrapper.concatAdapter = it
        }

        // Any editor action adds the typed text as a tag, and the field is cleared either way.
        // Returning true only for IME_ACTION_DONE lets the system still handle other actions, such
        // as moving focus.
        binding.etTag.setOnEditorActionListener { sticker, actionId, _ ->
            viewModel.addTag(sticker.text.toString()) { text -> addTagChip(this@StickerEditActivity, text) }
            binding.etTag.text?.clear()
            return@setOnEditorActionListener actionId == EditorInfo.IME_ACTION_DONE
        }

        // The recommended tags are visible only while the tag field has focus.
        binding.etTag.setOnFocusChangeListener { sticker, hasFocus ->
            if (hasFocus) {
                binding.recommendLayer.visibility = View.VISIBLE
            } else {
                binding.recommendLayer.visibility = View.GONE
            }
        }

        binding.editStickerName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // The range is inclusive: "ab" gets the error background and disables Done,
                    // while "abc" gets the correct background but enables Done only if the author
                    // length is also in 3..30.
                    if (it.length >= 3 && it.length <= 30) {
                        binding.editStickerName.setBackgroundResource(R.drawable.sticker_edittext_correct)
                        if (binding.editStickerAuthor.text!!.length in 3..30) {
                            binding.btnDone.isEnabled = true
                        }
                    } else {
                        binding.editStickerName.setBackgroundResource(R.drawable.sticker_edittext_error)
                        binding.btnDone.isEnabled = false
                    }
                    // Fires only when the launching intent has "newcreate" set to true (false if
                    // it is missing), and at most once per field on the first edit.
                    if (!nameEventSent && intent.getBooleanExtra("newcreate", false)) {
                        MobclickAgent.onEvent(this@StickerEditActivity, "submit_edit_click")
                        nameEventSent = true
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Mirrors the name watcher with the roles swapped, so whichever field changes last decides
        // whether Done is enabled.
        binding.editStickerAuthor.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.length >= 3 && it.length <= 30) {
                        binding.editStickerAuthor.setBackgroundResource(R.drawable.sticker_edittext_correct)
                        if (binding.editStickerName.text!!.length in 3..30) {
                            binding.btnDone.isEnabled = true
                        }
                    } else {
                        binding.editStickerAuthor.setBackgroundResource(R.drawable.sticker_edittext_error)
                        binding.btnDone.isEnabled = false
                    }
                    if (!authorEventSent && intent.getBooleanExtra("newcreate", false)) {
                        MobclickAgent.onEvent(this@StickerEditActivity, "submit_edit_click")
                        authorEventSent = true
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // A ColorStateList uses the first state that matches, so the enabled colour applies when
        // enabled and the second entry covers the disabled state.
        binding.btnDone.backgroundTintList = ColorStateList(
                arrayOf(
                        intArrayOf(android.R.attr.state_enabled),
                        intArrayOf(-android.R.attr.state_enabled)
                ),
                intArrayOf(
                        Color.parseColor("#3BCA8D"), // enabled
                        Color.parseColor("#B0B0B0") // disabled
                )
        )
        binding.btnDone.setOnClickListener {
            with(viewModel) {
                // strip the leading '#' from each chip label
                val tags = binding.chipGroup.children.map { (it as Chip).text.substring(1) }.toList()
                launchTagsSubmission(tags)
            }
        }

        viewModel.uiEvent.observe(this, EventObserver(TagsObserver(this)))
        viewModel.tags.observe(this, SuggestionObserver(this))
        viewModel.distinctStickers.observe(this, ResultObserver(this))

        // Each recommended tag gets the same '#' prefix as user tags, but no close icon, and
        // clicks go to RecommendClickListener.
        val tempList = resources.getStringArray(R.array.recommend_tags)
        for (text in tempList) {
            val chip = Chip(this).apply {
                this.text = "#$text"
                isCloseIconVisible = false
                isClickable = true
                isCheckable = false
                setTextColor(Color.parseColor("#333333"))
            }
            chip.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#FEFEFE"))
            binding.recommendGroup.addView(chip)

            chip.setOnClickListener(RecommendClickListener(this))
        }
    }

    /**
     * Registered as a property initializer, so it happens while the activity is being constructed,
     * before it is started, as the Activity Result API requires. On OK, a copy of the current pack
     * with stickerNum plus one (for example 4 becomes 5) is written to the saved state under
     * "pack". This assumes packLiveData already holds a value.
     */
    val stickerPickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.savedStateHandle.set("pack", viewModel.packLiveData.value!!.let {
                it.copy(stickerNum = it.stickerNum + 1)
            })
        }
    }

    val refreshLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // Posting the current time gives a different value each time, so observers of
            // refreshTrigger fire on every OK result, even repeated ones.
            viewModel.refreshTrigger.postValue(System.currentTimeMillis())
        }
    }

    private companion object {
        /**
         * Builds a closable tag chip labelled "#text" and appends it to chipGroup, where Done
         * collects it. The close listener receives the chip itself so it can act on that exact
         * view.
         */
        fun addTagChip(activity: StickerEditActivity, text: String) {
            Chip(activity).apply {
                this.text = "#$text"
                isCloseIconVisible = true
                isClickable = true
                isCheckable = false
                setTextColor(Color.BLACK)
                setTextAppearance(R.style.ChipTextStyle)
                setCloseIconResource(R.drawable.baseline_cancel_black_20)
                // Setting the tint to null keeps the close drawable's own colours.
                closeIconTint = null
            }.apply {
                chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#EDEDED"))
            }.also { chip ->
                activity.binding.chipGroup.addView(chip)

                chip.setOnCloseIconClickListener(ChipCloseListener(activity, chip))
            }
        }
    }
}
