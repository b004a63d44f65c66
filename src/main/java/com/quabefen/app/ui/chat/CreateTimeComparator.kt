/*
 * Orders Snap objects by create_time, earliest first; any argument that is not a Snap throws
 * ClassCastException.
 */
package com.quabefen.app.ui.chat

import com.quabefen.app.data.Snap

import java.util.Comparator

internal class CreateTimeComparator : Comparator<Any> {
    override fun compare(obj0: Any, obj1: Any): Int {
        return compareValues((obj0 as Snap).create_time, (obj1 as Snap).create_time)
    }
}
