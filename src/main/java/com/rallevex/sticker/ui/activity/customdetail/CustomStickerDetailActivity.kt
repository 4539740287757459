/*
 * Shows one custom sticker pack as a header row followed by its stickers in a single RecyclerView,
 * with click handling done by the item and long-click handlers from the base detail package. The
 * view model feeds the screen through four LiveData streams (messages, sticker list, link results
 * and export results). The share button sends the pack's Telegram link or asks the view model to
 * create one. Results from the child screens launched here flow back into the view model through
 * ActivityResultCallbackImpl. Leaving with back hands the current pack to the caller as the "pack"
 * extra.
 */
package com.rallevex.sticker.ui.activity.customdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import com.rallevex.sticker.R
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.ui.photo.PhotoActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sticker.app.event.EventObserver
import sticker.app.main.adapter.ConcatAdapterHolder
import sticker.app.main.adapter.list.StickerListAdapter
import sticker.app.main.databinding.CustomStickerDetailBinding
import sticker.app.main.ui.base.BindingInflater
import sticker.app.main.ui.base.detail.BaseDetailActivity
import sticker.app.main.ui.base.detail.ExportObserver
import sticker.app.main.ui.base.detail.ItemClickHandler
import sticker.app.main.ui.base.detail.ItemLongClickHandler
import sticker.app.main.ui.base.detail.LinkObserver
import sticker.app.main.ui.base.detail.MessageObserver
import sticker.app.main.ui.base.detail.PackObserver
import sticker.app.main.ui.base.detail.TelegramLinkAction
import sticker.app.main.ui.common.AppService
import sticker.app.main.wrapper.HeaderItemBinder
import sticker.app.main.wrapper.StickerAdapterWrapper
import sticker.app.main.wrapper.StickerItemBinder
import sticker.support.text.locale.utils.AppUtils

@AndroidEntryPoint
class CustomStickerDetailActivity : BaseDetailActivity() {

    companion object {
        const val pageIndex = 0
    }

    /**
     * Wrapped in lazy so the binding is only built on first access, which happens in onCreate
     * after super.onCreate has run.
     */
    private val bindingLazy = lazy(BindingInflater<CustomStickerDetailBinding>(this, R.layout.activity_custom_sticker_detail))
    val binding: CustomStickerDetailBinding get() = bindingLazy.value

    override fun getPageName(): String {
        return "自制表情包详情页"
    }

    val viewModel: CustomStickerDetailViewModel by viewModels()

    lateinit var appService: AppService

    lateinit var adapterWrapper: StickerAdapterWrapper

    /**
     * Launchers are registered in field initializers because registerForActivityResult must be
     * called before the activity reaches STARTED. This one ignores whatever the photo screen
     * returns.
     */
    private val photoLauncher = registerForActivityResult(StartActivityForResult(), NoOpResultCallback)

    /**
     * Mode 1 applies a returned temporary pack or discards it; see ActivityResultCallbackImpl.
     */
    private val tempPackLauncher =
            registerForActivityResult(StartActivityForResult(), ActivityResultCallbackImpl(1, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            model = this@CustomStickerDetailActivity.viewModel
            lifecycleOwner = this@CustomStickerDetailActivity

            // Both the header binder and the item binder below receive this wrapper, so they share
            // these click handlers.
            adapterWrapper = StickerAdapterWrapper {
                clickHandler = ItemClickHandler(this@CustomStickerDetailActivity)
                longClickHandler = ItemLongClickHandler(this@CustomStickerDetailActivity)
            }

            // header item followed by the sticker list
            val headerAdapter = ConcatAdapterHolder(false, R.layout.item_custom_sticker_header,
                    HeaderItemBinder(adapterWrapper), 1)
            val listAdapter = StickerListAdapter(StickerItemBinder(adapterWrapper))
            // ConcatAdapter lays out its adapters in argument order, which puts the header ahead
            // of every sticker row.
            adapterWrapper.concatAdapter = ConcatAdapter(headerAdapter, listAdapter)
            recycler.adapter = adapterWrapper.concatAdapter
        }

        // Wrapping in EventObserver is meant to keep each one-shot message, link or export result
        // from being handled again when the observer re-subscribes. The sticker list is observed
        // directly, so it is redrawn on every emission.
        viewModel.messageEvent.observe(this, EventObserver(MessageObserver(this)))
        viewModel.stickers.observe(this, PackObserver(this))
        viewModel.linkResult.observe(this, EventObserver(LinkObserver(this)))
        viewModel.exportResult.observe(this, EventObserver(ExportObserver(this)))

        //动态设置按钮文本大小
        val countryCode = AppUtils.getCountryCode(this)

        // The country code is upper-cased before each comparison, so "rs" and "RS" both match.
        // Codes that match none of these branches keep the sizes set in the layout.
        if ("RS".contentEquals(countryCode.toUpperCase())) {
            binding.btnAddToWhatsapp.textSize=12f

            binding.btnEdit.textSize=8f
            binding.btnCopy.textSize=8f
        }
        else if (listOf("JA", "IT", "ES", "FR", "DE", "PT")
                        .contains(countryCode.toUpperCase())) {

            binding.btnEdit.textSize=10f
            binding.btnCopy.textSize=10f
            // "DE" first gets 10 from the shared branch, and then both buttons are lowered to 8.
            // For example, "de" ends up with edit and copy at 8 and WhatsApp at 10.
            if ("DE".contentEquals(countryCode.toUpperCase())) {
                binding.btnEdit.textSize=8f
                binding.btnCopy.textSize=8f
                binding.btnAddToWhatsapp.textSize=10f
            }
           else if ("PT".contentEquals(countryCode.toUpperCase())) {
                binding.btnAddToWhatsapp.textSize=10f
            }
        }
        // currentPack must already hold a value when share is tapped, because the !! operators
        // throw otherwise.
        binding.btnShare.setOnClickListener {
            if (isClickAllowed()) {
                val model = viewModel
                val action = TelegramLinkAction(this)
                // reuse an existing Telegram link, otherwise request one in the background
                if (model.currentPack.value!!.telegramUrl.isNotEmpty()) {
                    action(model.currentPack.value!!.telegramUrl)
                } else {
                    // The state is set on the calling thread before the request is moved to
                    // Dispatchers.Default, so it takes effect before the link request starts.
                    model.setState(37)
                    model.viewModelScope.launch(Dispatchers.Default) {
                        model.requestTelegramUrl(action)
                    }
                }
            }
        }
    }

    /**
     * This always reports RESULT_OK and returns the view model's pack, even if nothing changed,
     * instead of using the default back behaviour.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("pack", viewModel.pack)
        setResult(Activity.RESULT_OK, intent)
        finish()
        // Called after finish so that the slide-out animation applies to this activity's exit.
        overridePendingTransition(R.anim.anim_no_anim, R.anim.anim_slide_out_right)
    }

    private val refreshLauncher =
            registerForActivityResult(StartActivityForResult(), ActivityResultCallbackImpl(0, this))

    /**
     * The pack is passed under the same "pack" key that onBackPressed uses for its result.
     */
    fun launchPhotoActivity() {
        photoLauncher.launch(Intent(this, PhotoActivity::class.java).also {
            it.putExtra("pack", viewModel.pack)
        })
    }

    /**
     * mode 0 reloads the pack after a successful result. mode 1 applies the "newPack" extra or
     * clears the temporary pack. owner is typed Any and cast back to the activity on each use.
     */
    private class ActivityResultCallbackImpl(
            private val mode: Int,
            private val owner: Any
    ) : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult) {
            when (mode) {
                0 -> {
                    if (result.resultCode == Activity.RESULT_OK) {
                        (owner as CustomStickerDetailActivity).viewModel.updatePack(
                                null,
                                true
                        )
                    }
                }
                1 -> {
                    // If the result carries no "newPack" extra, updatePack receives null together
                    // with false.
                    if (result.resultCode == Activity.RESULT_OK) {
                        (owner as CustomStickerDetailActivity).viewModel.updatePack(
                                result.data?.getParcelableExtra<StickerPackageModel>(
                                        "newPack"
                                ), false
                        )
                    } else {
                        (owner as CustomStickerDetailActivity).viewModel.clearTempPack()
                    }
                }
                else -> throw NullPointerException()
            }
        }

    }

    /**
     * A shared stateless callback for launches whose results are not needed.
     */
    private object NoOpResultCallback : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult?) {
            // result is not used
        }
    }

}
