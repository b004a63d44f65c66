package com.quabefen.app.data.event;

/**
 * A web page asked to be closed. Carries no data, so receivers can react only to its type.
 */
public final class UivaEventH5Close {
}
