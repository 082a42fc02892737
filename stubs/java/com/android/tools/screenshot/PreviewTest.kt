// Stand-in for the Compose screenshot test API (com.android.tools.screenshot:screenshot-validation-api,
// not served by the registry): the marker annotation only.
package com.android.tools.screenshot

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class PreviewTest
