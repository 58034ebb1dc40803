package com.avast.android.my.internal

import com.avast.android.batterysaver.core.TaggedLogger

internal object LibLogger {

    /**
     * Every library log line shares the "MY" tag.
     */
    val logger = TaggedLogger("MY")
}
