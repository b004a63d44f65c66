/*
 * Empty final marker type; it carries no payload, only its own type.
 */
package com.quabefen.app.data.event;

public final class UivaEventDiscoverAutoRefresh {
}
