/*
 * Shows a slide panel over an empty layout where the user picks male or female, and returns the
 * choice to the caller. start launches it for a result. onResume builds the panel with
 * selectedGender reset to 1. Tapping the male or female group sets selectedGender to 1 or 2 and
 * repaints both backgrounds. Confirm returns selectedGender under the "gender" extra, cancel
 * returns 0, both with RESULT_OK, and finish closes without a transition.
 */
package com.quabefen.app.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.call.SlidePanel
import com.quabefen.app.R
import com.quabefen.app.base.UivaActivity
import app.databinding.GenderSelectionPanelBinding

/**
 * 性别选择界面
 * 负责用户选择性别（男/女）
 */
class GenderSectionActivity : UivaActivity() {

    /**
     * 1 is male and 2 female; 0 is sent only on cancel. Starting at 1 means confirming without
     * tapping returns male.
     */
    private var selectedGender = 1
    private lateinit var showPanel: SlidePanel

    companion object {
        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, GenderSectionActivity::class.java), requestCode)
        }
    }

    override fun finish() {
        super.finish()
        // Zero resources for both arguments remove the exit animation.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.uiva_layout_activity_empty)
    }

    override fun onResume() {
        super.onResume()
        // The panel is built again on a resume only when none is showing, e.g. after the back key
        // dismissed it; a panel still shown keeps its selection.
        if (!::showPanel.isInitialized || !showPanel.isShowing()) {
            showGenderPanel()
        }
    }

    /**
     * 显示性别选择面板
     */
    private fun showGenderPanel() {
        // Reset so a rebuilt panel confirmed untouched returns male; the new rows keep their
        // layout backgrounds because updateSelectionUI is not called here.
        selectedGender = 1
        val panelBinding = GenderSelectionPanelBinding.inflate(layoutInflater)

        val panel = SlidePanel(this)
        this.showPanel = panel

        // Listeners are attached in the callback that runs once the custom view is set on the
        // panel.
        panel.withCustomView(panelBinding.root) { _, _ ->
            bindPanelActions(panelBinding)
        }
        showPanel.setCancelable(false).show()
    }

    /**
     * 绑定面板操作
     */
    private fun bindPanelActions(panelBinding: GenderSelectionPanelBinding) {
        // 取消按钮
        panelBinding.cancelButton.setOnClickListener { onCancelClicked() }

        // 男性选项
        panelBinding.maleGroup.setOnClickListener { onMaleClicked(panelBinding) }

        // 女性选项
        panelBinding.femaleGroup.setOnClickListener { onFemaleClicked(panelBinding) }

        // 确认按钮
        panelBinding.confirmButton.setOnClickListener { onConfirmClicked() }
    }

    /**
     * 取消按钮点击
     */
    private fun onCancelClicked() {
        setGenderResult(0)
    }

    /**
     * 男性选项点击
     */
    private fun onMaleClicked(panelBinding: GenderSelectionPanelBinding) {
        selectedGender = 1
        updateSelectionUI(panelBinding, selectedGender)
    }

    /**
     * 女性选项点击
     */
    private fun onFemaleClicked(panelBinding: GenderSelectionPanelBinding) {
        selectedGender = 2
        updateSelectionUI(panelBinding, selectedGender)
    }

    /**
     * 确认按钮点击
     */
    private fun onConfirmClicked() {
        setGenderResult(selectedGender)
    }

    /**
     * 更新选择UI
     */
    private fun updateSelectionUI(
        panelBinding: GenderSelectionPanelBinding,
        selectedGender: Int
    ) {
        // Any value other than 1 paints the female row, but only 1 and 2 are ever passed.
        if (selectedGender == 1) {
            panelBinding.maleGroup.setBackgroundResource(R.color.uiva_color_F6F6FA)
            panelBinding.femaleGroup.setBackgroundResource(R.color.transparent)
        } else {
            panelBinding.femaleGroup.setBackgroundResource(R.color.uiva_color_F6F6FA)
            panelBinding.maleGroup.setBackgroundResource(R.color.transparent)
        }
    }

    /**
     * 设置返回结果并关闭页面
     */
    private fun setGenderResult(gender: Int) {
        val intent = Intent()
        // The map holds one entry, so the loop puts a single Int extra named "gender".
        val returnData = hashMapOf<String, Int>()

        returnData["gender"] = gender
        returnData.forEach { (key, value) -> intent.putExtra(key, value) }

        // Cancel also reports RESULT_OK; callers tell cancel apart by gender 0.
        setResult(RESULT_OK, intent)
        finish()
    }
}
