// generate-sources: stage the sources that compile into target/staged-src.
// Every file under src/main/java and stubs/java is hard-linked (copied where links fail) to
// target/staged-src/<same relative path>, except the paths listed in not-compiling.txt
// (one repo-relative path a line; blank lines and '#' comments ignored).
import java.nio.file.*

def base = project.basedir.toPath()
def staged = Paths.get(project.build.directory, 'staged-src')
def excluded = [] as Set
def listFile = base.resolve('not-compiling.txt')
if (Files.exists(listFile)) {
    listFile.toFile().eachLine('UTF-8') { l ->
        l = l.trim()
        if (l && !l.startsWith('#')) excluded << l.replace('\\', '/').replaceFirst('^\\./', '')
    }
}
if (Files.exists(staged)) staged.toFile().deleteDir()
Files.createDirectories(staged)
def seen = [] as Set
int linked = 0, skipped = 0
['src/main/java', 'stubs/java'].each { rootName ->
    def root = base.resolve(rootName)
    if (!Files.isDirectory(root)) return
    Files.walk(root).withCloseable { s ->
        s.filter { Files.isRegularFile(it) }.forEach { f ->
            def rel = root.relativize(f).toString().replace('\\', '/')
            def repoRel = rootName + '/' + rel
            if (excluded.contains(repoRel)) { skipped++; seen << repoRel; return }
            def dest = staged.resolve(rel)
            if (Files.exists(dest)) { log.warn("staging: ${repoRel} has the same path as an earlier file; not staged"); return }
            Files.createDirectories(dest.parent)
            try { Files.createLink(dest, f) } catch (Exception e) { Files.copy(f, dest) }
            linked++
        }
    }
}
(excluded - seen).each { log.warn("not-compiling.txt names a file that does not exist: ${it}") }
log.info("staged ${linked} files into ${staged} (${skipped} excluded by not-compiling.txt)")
