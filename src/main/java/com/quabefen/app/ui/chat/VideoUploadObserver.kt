/*
 * Upload observer for sendVideoMessage: when the subscription starts, it saves the pending snap
 * and shows it through the manager's createLocalSnap; on success, it stores the video id and sends
 * the snap.
 */
package com.quabefen.app.ui.chat

import com.quabefen.app.data.Snap

import app.message.ChatSync

import upload.UploadObserver
import upload.UploadResult

internal class VideoUploadObserver(private val snap: Snap, private val manager: SnapManager) : UploadObserver() {

    override fun onUploadSuccess(event: UploadResult) {
        val fileInfo = event.fileInfo!!
        snap.video_id = fileInfo.id
        manager.sendSnap(snap)
    }

    override fun onStart() {
        super.onStart()
        ChatSync.saveSnap(snap)
        manager.getCreateLocalSnap().invoke(snap)
    }
}
