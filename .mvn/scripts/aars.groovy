// initialize: makes every resolved AAR usable by kotlinc, javac, surefire and aapt.
// For each artifact of type aar: unzip classes.jar, res/ and AndroidManifest.xml to
// target/aars/<groupId>_<artifactId>/, patch res/values for Debian's aapt 1 (API 29 framework),
// point the artifact at classes.jar and give it a handler that puts it on the class path.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile
import java.util.jar.JarOutputStream

def target = new File(project.build.directory)
def aarRoot = new File(target, 'aars')
aarRoot.mkdirs()
def aapt = project.properties['aapt.executable']
def frameworkRes = project.properties['android.framework.res']

// Public attributes of the framework that aapt links against (API 29).
def attrsFile = new File(aarRoot, '.framework-attrs.txt')
if (!attrsFile.exists()) {
    def p = [aapt, 'dump', 'resources', frameworkRes].execute()
    def out = new StringBuilder(); def err = new StringBuilder()
    p.waitForProcessOutput(out, err)
    if (p.exitValue() != 0) throw new RuntimeException("aapt dump resources failed: " + err)
    def names = new TreeSet()
    (out =~ /spec resource 0x[0-9a-f]+ android:attr\/(\w+)/).each { names << it[1] }
    attrsFile.text = names.join('\n')
}
def frameworkAttrs = attrsFile.readLines() as Set
def removedStyleableAttrs = new TreeSet()

def patchXml = { File f, boolean values, Map macros ->
    def t = f.getText('UTF-8')
    def o = t
    // aapt 1 knows no resource macros: inline their values, drop their definitions
    if (t.contains('@macro/')) t = t.replaceAll(/@macro\/(\w+)/) { all, n -> macros.containsKey(n) ? macros[n] : all }
    if (values) {
        // android: attributes of a styleable that API 29 lacks are dropped here; aapt.groovy puts them
        // back into the R styleables (library code reads their indexes, e.g. ColorStateListItem_android_lStar)
        (t =~ /(?s)<declare-styleable name="([\w.]+)"[^>]*>(.*?)<\/declare-styleable>/).each { all, s, body ->
            (body =~ /<attr name="android:(\w+)"/).each { a, n -> if (!frameworkAttrs.contains(n)) removedStyleableAttrs << "${s.replace('.', '_')} ${n}" }
        }
        // aapt 1 takes no fractions in <dimen>
        t = t.replaceAll(/<dimen name="(\w+)">\s*([-\d.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
        t = t.replaceAll(/(?s)<macro\b[^>]*?(\/>|>.*?<\/macro>)/, '')
        // aapt 1: an android: attribute in a declare-styleable may not carry a format
        t = t.replaceAll(/<attr format="[^"]*" name="(android:\w+)"/, '<attr name="$1"')
        t = t.replaceAll(/<attr name="(android:\w+)" format="[^"]*"/, '<attr name="$1"')
        t = t.replaceAll(/<id name=/, '<item type="id" name=').replaceAll(/<\/id>/, '</item>')
        t = t.replaceAll(/(?s)<item name="android:(\w+)"[^>]*?(\/>|>.*?<\/item>)/) { all, n, rest -> frameworkAttrs.contains(n) ? all : '' }
        t = t.replaceAll(/(?s)<attr name="android:(\w+)"[^>]*?(\/>|>.*?<\/attr>)/) { all, n, rest -> frameworkAttrs.contains(n) ? all : '' }
    }
    t = t.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, n -> frameworkAttrs.contains(n) ? all : '' }
    // aapt 1 does not see ids declared later in a file or elsewhere: declare them where they are used
    if (!values) t = t.replace('"@id/', '"@+id/')
    if (t != o) f.setText(t, 'UTF-8')
}

def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.extension = 'aar'
handler.language = 'java'

def dirs = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def src = a.file
    def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}")
    def stamp = new File(dir, '.stamp')
    def key = "patch5 ${a.version} ${src.length()}"
    if (!(stamp.exists() && stamp.text == key)) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(src).withCloseable { z ->
            z.entries().each { e ->
                if (e.directory) return
                if (e.name == 'classes.jar' || e.name == 'AndroidManifest.xml' || e.name.startsWith('res/')) {
                    def out = new File(dir, e.name)
                    out.parentFile.mkdirs()
                    out.withOutputStream { os -> z.getInputStream(e).withCloseable { os << it } }
                }
            }
        }
        def res = new File(dir, 'res')
        if (res.isDirectory()) {
            // configurations newer than the API 29 framework (values-v31, color-v31, ...) refer to
            // framework resources aapt cannot find: leave them out
            res.eachDir { d -> def m = (d.name =~ /-v(\d+)(-|$)/); if (m.find() && (m.group(1) as int) > 29) d.deleteDir() }
            def macros = [:]
            res.eachDirMatch(~/values.*/) { d ->
                d.eachFileMatch(~/.*\.xml/) { f ->
                    (f.getText('UTF-8') =~ /<macro name="(\w+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2].trim() }
                }
            }
            for (int i = 0; i < 5; i++) macros.each { k, v -> if (v.startsWith('@macro/')) macros[k] = macros.get(v.substring(7), v) }
            res.eachDir { d ->
                d.eachFileMatch(~/.*\.xml/) { f -> patchXml(f, d.name.startsWith('values'), macros) }
            }
        }
        new File(dir, '.removed-styleable-attrs').text = removedStyleableAttrs.join('\n')
        removedStyleableAttrs.clear()
        def cj = new File(dir, 'classes.jar')
        if (!cj.exists()) new JarOutputStream(new FileOutputStream(cj)).close()
        stamp.text = key
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = handler
    dirs << dir.absolutePath
}
project.properties.setProperty('quanorex.aarDirs', dirs.join(File.pathSeparator))
log.info("AARs prepared: ${dirs.size()} under ${aarRoot}")
