package com.quabefen.app.socket.model

/**
 * Tells the chat list that an activity notice arrived and the list must be reloaded.
 */
class ActivityNotifyEvent
