// Stand-in for the ActivityStarter runtime (com.marcinmoskala.activitystarter, not served by the
// registry): the annotation marking classes that have a generated starter.
package activitystarter

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class MakeActivityStarter(val includeStartForResult: Boolean = false)
