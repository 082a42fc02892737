// Stand-in for the ActivityStarter runtime (com.marcinmoskala.activitystarter, not served by the
// registry): the annotation marking starter arguments. The generated *Starter classes are in the
// source tree, so no processor reads it.
package activitystarter

@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.BINARY)
annotation class Arg(val optional: Boolean = false)
