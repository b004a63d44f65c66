package com.quabefen.app.socket.model

/**
 * Asks for the IM auth (type 2) on the open socket.
 */
class TcpAuthEvent
