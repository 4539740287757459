/*
 * Drives the sticker pack editing screen: it binds the layout to StickerEditViewModel, builds a
 * two-part sticker list, checks the name and author fields, and shows recommended and added tag
 * chips. User actions go to small listener objects built with this activity. LiveData from the
 * view model (state events, tags, stickers) comes back through observers. Inserting or removing a
 * banner rewires the layout constraints so the name field always sits directly below whatever is
 * above it.
 */
package com.rallevex.sticker.edit.packedit

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.chip.Chip
import com.rallevex.sticker.R
import app.sticker.databinding.StickerEditBinding
import app.sticker.edit2.DismissForwarder
import app.sticker.edit2.StickerEditConfigurer
import app.sticker.edit2.StickerEditPages
import app.sticker.ui.ToggleAdapter
import ui.list.EventObserver
import com.umeng.analytics.MobclickAgent
import app.sticker.edit.ActivityResultLambda
import app.sticker.edit.ActivityResultListener
import app.sticker.edit.ChipClickListener
import app.sticker.edit.ChipGroupClickListener
import app.sticker.edit.ChipRemoveListener
import app.sticker.edit.EditResultCallback
import app.sticker.edit.OpenPhotoAction
import app.sticker.edit.PhotoLaunchLambda
import app.sticker.edit.RemoveStickerLambda
import app.sticker.edit.SearchEditorActionListener
import app.sticker.edit.SearchFocusListener
import app.sticker.edit.StickerEditActivityBase
import app.sticker.edit.StickerListObserver
import app.sticker.edit.StickerPackAdapter
import app.sticker.edit.TagListObserver

class StickerEditActivity : StickerEditActivityBase()  {

    var pending=false

    var modified=false

    lateinit var stickerAdapter: StickerEditPages;

    // Whether the analytics event was already sent for the name / author field
    var nameTracked=false

    var authorTracked=false


    val viewModel by viewModels<StickerEditViewModel>()
    /**
     * The first access inflates the layout and sets it as the content view, so the first read in
     * onCreate (binding.setViewModel) is what installs the layout; reading binding before
     * super.onCreate would set content too early.
     */
    val binding: StickerEditBinding by lazy { DataBindingUtil.setContentView<StickerEditBinding>(this, R.layout.activity_sticker_edit) }
    /**
     * Both launchers are registered during field initialization, which satisfies the rule that
     * registerForActivityResult must be called before the activity is started.
     */
    val pickStickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditResultCallback(this))
    val refreshLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultListener(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        // The builder block wires three callbacks, each given this activity, into the pages
        // object; the same object is kept in stickerAdapter and later handed the combined adapter.
        val stickerDelegate = StickerEditPages {
            onDismiss = OpenPhotoAction(this@StickerEditActivity)
            onIntChanged = RemoveStickerLambda(this@StickerEditActivity)
            onStickerChanged = PhotoLaunchLambda(this@StickerEditActivity)
        }

        stickerAdapter = stickerDelegate



        // Rows from the ToggleAdapter divider come first, followed by the StickerPackAdapter rows;
        // both are driven by the same stickerDelegate.
        val adapter = ConcatAdapter(
            ToggleAdapter(viewType = R.layout.expand_divider, callback = DismissForwarder(stickerDelegate)),
            StickerPackAdapter(
                StickerEditConfigurer(
                    stickerDelegate
                )
            )
        )

        // The delegate gets a reference back to the ConcatAdapter it lives in.
        stickerDelegate.adapter = adapter

        binding.recycler.let { it.adapter = adapter }




        binding.tagEdit.setOnEditorActionListener(SearchEditorActionListener(this))


        binding.tagEdit.setOnFocusChangeListener(SearchFocusListener(this))


        // Sets the initial button state before the watchers exist, because they only react to
        // later edits. "in 3 until 31" means 3..30 characters inclusive, matching the watchers'
        // checks. The !! throws if either field's text is null.
        binding.button.isEnabled = binding.editStickerAuthor.text!!.length in 3 until 31 && binding.editStickerName.text!!.length in 3 until 31

        binding.editStickerName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }


            // A name of 2 characters turns the field red and disables the button. At 3..30
            // characters the field turns normal, but the button is enabled only if the author also
            // has 3..30 characters. For example, name 5 and author 2 leaves the button disabled.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if(s.length >= 3 && s.length <=30){

                        binding.editStickerName.setBackgroundResource(R.drawable.shape_edittext)

                       if(binding.editStickerAuthor.text!!.length in 3 until 31) binding.button.isEnabled = true
                    }
                    else{
                        binding.editStickerName.setBackgroundResource(R.drawable.shape_edittext_red)

                        binding.button.isEnabled = false
                    }



                    // Sends the event at most once per activity instance for this field, and only
                    // when the launching intent has "newcreate" set to true. The author watcher
                    // sends the same event name under its own flag, so up to two events can be
                    // sent.
                    if(!nameTracked && intent.getBooleanExtra("newcreate",false)){
                        MobclickAgent.onEvent(this@StickerEditActivity, "submit_edit_click");
                        nameTracked = true
                    }
                }
            }
        })

        binding.editStickerAuthor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }


            // Mirrors the name watcher with the roles of the two fields swapped.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if(s.length >= 3 && s.length <=30){
                        binding.editStickerAuthor.setBackgroundResource(R.drawable.shape_edittext)

                        if(binding.editStickerName.text!!.length in 3 until 31) binding.button.isEnabled = true
                    }
                    else{
                        binding.editStickerAuthor.setBackgroundResource(R.drawable.shape_edittext_red)

                        binding.button.isEnabled = false
                    }

                    if(!authorTracked && intent.getBooleanExtra("newcreate",false)){
                        MobclickAgent.onEvent(this@StickerEditActivity, "submit_edit_click");
                        authorTracked = true
                    }
                }
            }
        })




        // Android uses the first state entry that matches, so enabled views take the first color
        // and disabled views the second.
        val colorStateList = ColorStateList(
            // States
            arrayOf(
                intArrayOf(android.R.attr.state_enabled), // enabled
                intArrayOf(-android.R.attr.state_enabled), // disabled
            ),

            // Colors correspond to states
            intArrayOf(
                Color.parseColor("#3BCA8D"),
                Color.parseColor("#B0B0B0"),
            )
        )
        binding.button.backgroundTintList = colorStateList

      

        


        // This listener is only invoked while the button is enabled, that is, while both fields
        // hold 3..30 characters.
        binding.button.setOnClickListener(
            ChipGroupClickListener(this))


        viewModel.stateLiveData.observe(this, EventObserver(ActivityResultLambda(this)))


        viewModel.tags.observe(this, TagListObserver(this))

        viewModel.stickers.observe(this, StickerListObserver(this))


        // Adds one non-closable, non-checkable chip per entry of the recommend_tags array, each
        // shown with a "#" prefix. Every chip shares a ChipClickListener built with this activity.
        val array=resources.getStringArray(R.array.recommend_tags)
        for(i in array.indices){
            val swipeChip=Chip(this,null)
            swipeChip.text="#${array[i]}"
            swipeChip.isCloseIconVisible=false
            swipeChip.isClickable=true
            swipeChip.isCheckable=false

            swipeChip.setTextColor(Color.parseColor("#333333"))

            swipeChip.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#FEFEFE"))


            binding.categoryChips.addView(swipeChip)

            swipeChip.setOnClickListener(
                ChipClickListener(this)
            )
        }

    }



     override fun insertBanner(banner:View){
        val constraintSet=ConstraintSet()

        // The banner is added before clone() so the cloned set contains it and connect() can
        // address its id.
        binding.rootLayout.addView(banner)
        constraintSet.clone(binding.rootLayout)

        // The banner is placed under topDivider and stretched from start to end of the parent. The
        // name field is then re-anchored below the banner, pushing the rest of the form down.
        constraintSet.connect(banner.id,ConstraintSet.TOP,binding.topDivider.id,ConstraintSet.BOTTOM)

        constraintSet.connect(banner.id,ConstraintSet.START,ConstraintSet.PARENT_ID,ConstraintSet.START)

        constraintSet.connect(banner.id,ConstraintSet.END,ConstraintSet.PARENT_ID,ConstraintSet.END)

        constraintSet.connect(binding.editStickerName.id,ConstraintSet.TOP,banner.id,ConstraintSet.BOTTOM)

       constraintSet.applyTo(binding.rootLayout)
    }



    override fun hasBanner():Boolean = true

    override fun getPageName(): String = "创建贴纸页"


    /**
     * After the base class handles the banner, the name field's top is re-anchored to topDivider,
     * undoing what insertBanner set.
     */
    override fun removeBanner(banner:View){
        super.removeBanner(banner)
        val constraintSet=ConstraintSet()

        constraintSet.clone(binding.rootLayout)

        constraintSet.connect(binding.editStickerName.id,ConstraintSet.TOP,binding.topDivider.id,ConstraintSet.BOTTOM)

        constraintSet.applyTo(binding.rootLayout)
    }

    /**
     * Adds a closable chip for a user tag to tagChips. Clicking its close icon passes the chip
     * itself to ChipRemoveListener.
     */
    fun addTagChip(tag: String) {
        val swipeChip = Chip(this, null)

        swipeChip.text = "#"+tag
        swipeChip.isCloseIconVisible = true
        swipeChip.isClickable = true
        swipeChip.isCheckable = false
        swipeChip.setTextColor(Color.BLACK)
        // Before API 23 only the deprecated overload that takes a Context is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            swipeChip.setTextAppearance(R.style.swipechip)
        }
        else{
            swipeChip.setTextAppearance(this,R.style.swipechip)
        }
        swipeChip.setCloseIconResource(R.drawable.ic_close_grey)
        // Clearing the tint keeps the close drawable's own colors.
        swipeChip.closeIconTint = null


        swipeChip.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#EDEDED"))


        binding.tagChips.addView(swipeChip)


        swipeChip.setOnCloseIconClickListener(
            ChipRemoveListener(this,swipeChip)
        )




    }

    companion object{
        const val defaultIndex = 0
    }

}
