// generate-sources: one aapt (1) run over the app's res and every AAR's res.
// Writes R.java for the app package, the R packages the code imports and every AAR package
// to target/generated-sources/r, and the resource package to target/resources.ap_
// (Robolectric reads it through src/test/resources/com/android/tools/test_config.properties).
def base = project.basedir
def target = new File(project.build.directory)
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def res = new File(base, 'src/main/res')
def assets = new File(base, 'src/main/assets')
def rDir = new File(target, 'generated-sources/r')
def apk = new File(target, 'resources.ap_')
if (!manifest.isFile()) throw new RuntimeException("missing ${manifest}")
if (!res.isDirectory()) throw new RuntimeException("missing ${res}")

def pkgOf = { File m -> def mm = (m.getText('UTF-8') =~ /package\s*=\s*"([^"]+)"/); mm.find() ? mm.group(1) : null }
def appPkg = pkgOf(manifest)
def packages = new LinkedHashSet(project.properties['android.extraPackages'].split(/[\s,:]+/).findAll { it })
def resDirs = []
def aarDirs = (project.properties['quanorex.aarDirs'] ?: '').split(File.pathSeparator).findAll { it }
aarDirs.each { d ->
    def m = new File(d, 'AndroidManifest.xml')
    if (m.isFile()) { def p = pkgOf(m); if (p) packages << p }
    def r = new File(d, 'res')
    if (r.isDirectory() && r.list().length > 0) resDirs << r.absolutePath
}
packages.remove(appPkg)

if (rDir.exists()) rDir.deleteDir()
rDir.mkdirs()
def cmd = [project.properties['aapt.executable'], 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '--min-sdk-version', '24', '--target-sdk-version', '34',
           '-M', manifest.absolutePath, '-S', res.absolutePath]
resDirs.each { cmd += ['-S', it] }
if (assets.isDirectory()) cmd += ['-A', assets.absolutePath]
cmd += ['-I', project.properties['android.framework.res'], '-J', rDir.absolutePath, '-F', apk.absolutePath,
]
new File(target, 'aapt-command.txt').text = cmd.join(' ')
def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def out = p.inputStream.getText('UTF-8')
p.waitFor()
new File(target, 'aapt-output.txt').text = out
if (p.exitValue() != 0) {
    out.readLines().take(60).each { log.error(it) }
    throw new RuntimeException("aapt failed (exit ${p.exitValue()}); full output in target/aapt-output.txt")
}
// aapt writes the full R for the app package only; every other R package gets nested classes that
// extend the app's, so one copy of the ids serves all of them (field lookups resolve through the superclass).
def appR = new File(rDir, appPkg.replace('.', '/') + '/R.java')
def appText = appR.getText('UTF-8').replaceAll(/public static final class (\w+) \{/, 'public static class $1 {')
// Put back into the styleables the android: attributes that API 29 lacks (aars.groovy dropped them for
// aapt 1), with their ids from android-all, keeping each array sorted and its index fields in step.
def androidAll = project.artifacts.find { it.artifactId == 'android-all' }.file
def attrClass = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null).loadClass('android.R$attr')
aarDirs.collect { new File(it, '.removed-styleable-attrs') }.findAll { it.isFile() }.collectMany { it.readLines() }
        .findAll { it }.unique().each { line ->
    def (styleable, attr) = line.split(' ')
    def m = (appText =~ /(?s)public static final int\[\] ${styleable} = \{(.*?)\};/)
    if (!m.find() || appText.contains(" ${styleable}_android_${attr} =")) return
    def ids = m.group(1).split(',').collect { it.trim() }.findAll { it }.collect { Long.decode(it) as int }
    def id = attrClass.getField(attr).getInt(null)
    def pos = ids.findIndexOf { it > id }; if (pos < 0) pos = ids.size()
    ids.add(pos, id)
    appText = appText.substring(0, m.start(1)) + '\n            ' + ids.collect { String.format('0x%08x', it) }.join(', ') + '\n        ' + appText.substring(m.end(1))
    appText = appText.replaceAll(/public static final int (${styleable}_\w+) = (\d+);/) { all, n, i ->
        (i as int) >= pos ? "public static final int ${n} = ${(i as int) + 1};" : all }
    appText = appText.replace("public static final int[] ${styleable} = {",
            "public static final int ${styleable}_android_${attr} = ${pos};\n        public static final int[] ${styleable} = {")
}
appR.setText(appText, 'UTF-8')
def types = (appText =~ /public static class (\w+) \{/).collect { it[1] }
packages.each { pkg ->
    def f = new File(rDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.setText("package ${pkg};\n\npublic final class R {\n" +
            types.collect { "    public static final class ${it} extends ${appPkg}.R.${it} {}\n" }.join('') + "}\n", 'UTF-8')
}
project.addCompileSourceRoot(rDir.absolutePath)
log.info("aapt: R for ${appPkg} + ${packages.size()} extra packages, ${resDirs.size()} AAR res dirs")
