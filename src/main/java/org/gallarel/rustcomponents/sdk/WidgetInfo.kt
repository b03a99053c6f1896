/*
 * Mutable id and initOnLoad pair, serialized by FfiConverterTypeWidgetInfo.
 */
package org.gallarel.rustcomponents.sdk

public data class WidgetInfo (
    var `id`: kotlin.String, 
    var `initOnLoad`: kotlin.Boolean
)
