// Android build step for a Gradle-less Maven build (run by gmavenplus in generate-sources).
//  1. resolves the transitive closure of the <type>aar</type> roots declared in the POM
//     (Maven itself can't: AndroidX/Material POMs declare AAR deps without <type>aar</type>),
//     highest version wins (Gradle semantics); <dependencyManagement> entries pin versions;
//  2. unpacks classes.jar (+ libs/*.jar) of every AAR, and the plain jars of that closure,
//     into target/classes (test-scope AARs resolved by Maven, e.g. androidx.test:monitor,
//     into target/test-classes);
//  3. links src/main/res + all AAR res with aapt (API-29 framework-res.apk) into target/android/resources.ap_,
//     after rewriting aapt2-only constructs of the AAR res (see aapt1Values); pins the ids of the hand-written
//     app R.java (pinned by res/values/public.xml) and fails the build if
//     R.java disagrees with the linked table; generates each library's R class (symbols from the AAR's R.txt,
//     values from the linked table) into target/generated-sources/aapt;
//  4. writes com/android/tools/test_config.properties for Robolectric.
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.DependencyNode
import org.eclipse.aether.resolution.ArtifactRequest
import org.apache.maven.artifact.versioning.ComparableVersion
import java.nio.file.*
import java.util.zip.*

def t0 = System.currentTimeMillis()
File base = project.basedir
File target = new File(project.build.directory)
File classesDir = new File(project.build.outputDirectory)
File testClassesDir = new File(project.build.testOutputDirectory)
File work = new File(target, 'android')
String appPackage = project.properties['android.package']
String frameworkRes = project.properties['android.frameworkRes'] ?: '/usr/share/android-framework-res/framework-res.apk'
String aapt = project.properties['android.aapt'] ?: 'aapt'
// AAR res sub-folders not compilable against the API-29 framework (regex on folder name)
def dropResDirs = ~(project.properties['android.dropResDirs'] ?: '^$')
// groupId:artifactId left out of the AAR closure (regex), where a stand-in in stubs/ takes the library's place
def closureExclude = ~(project.properties['android.closureExclude'] ?: '^$')

def system = session.container.lookup(RepositorySystem)
def rs = new DefaultRepositorySystemSession(session.repositorySession)
rs.setDependencyGraphTransformer(null)          // keep the raw graph; conflicts are resolved below
def repos = project.remoteProjectRepositories
def newer = { String x, String y -> new ComparableVersion(x) > new ComparableVersion(y) }
def ga = { a -> "${a.groupId}:${a.artifactId}".toString() }

// ---------- 1. collect ----------
def roots = project.dependencies.findAll { it.type == 'aar' && it.scope in [null, 'compile', 'runtime', 'provided'] }
        .collect { new DefaultArtifact(it.groupId, it.artifactId, it.classifier ?: '', 'aar', it.version) }
def pins = [:]
(project.dependencyManagement?.dependencies ?: []).each { pins[ga(it)] = it.version }
// project's own (Maven-resolved) jars win over the AAR graph's copies
def projectGAs = project.artifacts.collect { ga(it) } as Set

def tryResolve = { String g, String a, String ext, String v ->
    try { system.resolveArtifact(rs, new ArtifactRequest(new DefaultArtifact(g, a, '', ext, v), repos, null)).artifact.file }
    catch (org.eclipse.aether.resolution.ArtifactResolutionException e) { null }
}
// Kotlin-multiplatform roots (e.g. koin-core, stately-*) keep their JVM classes in another module that only the
// Gradle module metadata (.module, "available-at") names; the POM does not.
def kmpTarget = { String g, String a, String v ->
    File mf = tryResolve(g, a, 'module', v)
    if (mf == null) return null
    def json = new groovy.json.JsonSlurper().parse(mf)
    def variants = (json.variants ?: []).findAll { it.'available-at' && it.attributes?.'org.gradle.usage' == 'java-runtime' }
    def pick = variants.find { it.attributes?.'org.jetbrains.kotlin.platform.type' == 'androidJvm' } ?:
               variants.find { it.attributes?.'org.jetbrains.kotlin.platform.type' == 'jvm' }
    pick ? new DefaultArtifact(pick.'available-at'.group, pick.'available-at'.module, '', 'jar', pick.'available-at'.version) : null
}

Map<String, String> chosen = [:]
Map<String, DependencyNode> nodeOf = [:]
List<String> order = []                           // discovery order (dependents before dependencies)
def kmpChecked = [:]                              // "g:a:v" -> redirect artifact or null
def extraRoots = []
for (int pass = 0; pass < 5; pass++) {
    def req = new CollectRequest()
    (roots + extraRoots).each { req.addDependency(new org.eclipse.aether.graph.Dependency(it, 'compile')) }
    req.setRepositories(repos)
    DependencyNode root = system.collectDependencies(rs, req).root
    chosen = [:]
    for (int round = 0; round < 10; round++) {
        def maxv = [:], nodes = [:], seen = new IdentityHashMap(), ord = []
        def visit
        visit = { DependencyNode n ->
            n.children.each { DependencyNode c ->
                def a = c.artifact; def k = ga(a)
                if (k ==~ closureExclude) return
                def want = pins[k] ?: chosen[k]
                if (!maxv.containsKey(k) || newer(a.version, maxv[k])) { maxv[k] = a.version }
                if (want == null || want == a.version) {
                    if (!nodes.containsKey(k)) nodes[k] = c
                    if (!ord.contains(k)) ord << k
                    if (!seen.containsKey(c)) { seen.put(c, true); visit(c) }
                }
            }
        }
        visit(root)
        pins.each { k, v -> if (maxv.containsKey(k)) maxv[k] = v }
        if (maxv == chosen) { nodeOf = nodes; order = ord; break }
        if (round == 9) throw new IllegalStateException('AAR version selection did not converge')
        chosen = maxv
    }
    def newRoots = []
    order.findAll { nodeOf[it].artifact.extension == 'jar' && !projectGAs.contains(it) }.each { k ->
        def (g, a) = k.split(':'); String gav = "$k:${chosen[k]}"
        if (!kmpChecked.containsKey(gav)) {
            kmpChecked[gav] = kmpTarget(g, a, chosen[k])
            if (kmpChecked[gav] && !chosen.containsKey(ga(kmpChecked[gav]))) newRoots << kmpChecked[gav]
        }
    }
    if (!newRoots) break
    extraRoots += newRoots
}
// a KMP root next to its platform module (x + x-jvm / x-android) has no classes of its own (or older, stale ones)
order = order.findAll { k -> !(chosen.containsKey(k + '-jvm') || chosen.containsKey(k + '-android') ||
        kmpChecked["$k:${chosen[k]}"] != null) }

// ---------- 2. resolve + unpack ----------
File aarDir = new File(work, 'aar'); aarDir.mkdirs()
def libs = []   // [ga, version, kind, file]
order.each { k ->
    def a = nodeOf[k].artifact
    def v = chosen[k]
    String ext = a.extension
    if (ext == 'jar' && projectGAs.contains(k)) return
    if (ext != 'aar') {   // untyped dependency: ask its POM what it is
        def pom = tryResolve(a.groupId, a.artifactId, 'pom', v)
        def pk = (pom.text =~ /<packaging>([^<]+)<\/packaging>/)
        String packaging = pk.find() ? pk.group(1) : 'jar'
        if (packaging == 'pom') return
        ext = packaging == 'aar' ? 'aar' : 'jar'
    }
    def f = system.resolveArtifact(rs, new ArtifactRequest(new DefaultArtifact(a.groupId, a.artifactId, a.classifier, ext, v), repos, null)).artifact.file
    libs << [k, v, ext, f]
}
log.info("android: ${libs.count { it[2] == 'aar' }} AARs + ${libs.count { it[2] == 'jar' }} jars in the AAR closure")
work.mkdirs(); new File(work, 'closure.txt').text = libs.collect { "${it[0]}:${it[1]} ${it[2]}" }.join('\n') + '\n'

def moduleFiles = [:], classOrigin = [:], classClashes = []
def unpackJar = { InputStream ins, File dest, String origin ->
    def zin = new ZipInputStream(ins)
    def e
    while ((e = zin.nextEntry) != null) {
        String n = e.name
        if (e.directory || n.startsWith('META-INF/versions/') || n.endsWith('module-info.class') || n == 'META-INF/MANIFEST.MF'
                || n ==~ /META-INF\/[^\/]+\.(SF|RSA|DSA)/) continue
        File out = new File(dest, n); out.parentFile.mkdirs()
        byte[] bytes = zin.readAllBytes()
        if (n.startsWith('META-INF/services/') && out.exists()) { out << '\n'; out << bytes; continue }
        if (n.endsWith('.kotlin_module') && out.exists() && !Arrays.equals(out.bytes, bytes))
            throw new IllegalStateException("kotlin_module clash: $n from $origin and ${moduleFiles[n]}")
        if (n.endsWith('.kotlin_module')) moduleFiles[n] = origin
        if (n.endsWith('.class')) {
            def prev = classOrigin.putIfAbsent(n, origin)
            if (prev != null && prev != origin) {   // same class in two artifacts: first one (closer to the roots) wins
                if (!Arrays.equals(out.bytes, bytes)) classClashes << "$n: kept $prev, ignored $origin".toString()
                continue
            }
        }
        out.bytes = bytes
    }
}
def aars = []   // [ga, version, dir]
libs.each { k, v, ext, File f ->
    if (ext == 'jar') { f.withInputStream { unpackJar(it, classesDir, k) }; return }
    File d = new File(aarDir, k.replace(':', '_') + '-' + v)
    if (!new File(d, 'AndroidManifest.xml').exists()) {
        def z = new ZipFile(f)
        z.entries().each { e ->
            if (e.directory) return
            File out = new File(d, e.name); out.parentFile.mkdirs()
            z.getInputStream(e).withStream { out.bytes = it.readAllBytes() }
        }
        z.close()
    }
    def jars = [new File(d, 'classes.jar')] + (new File(d, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
    jars.findAll { it.exists() }.each { j -> j.withInputStream { unpackJar(it, classesDir, k) } }
    aars << [k, v, d]
}
// test-scope AARs Maven resolved itself (robolectric -> androidx.test:monitor, ...)
project.artifacts.findAll { it.type == 'aar' && it.scope == 'test' }.each { a ->
    def z = new ZipFile(a.file)
    def cj = z.getEntry('classes.jar')
    if (cj) z.getInputStream(cj).withStream { unpackJar(it, testClassesDir, ga(a)) }
    z.close()
}

if (classClashes) {
    new File(work, 'class-clashes.txt').text = classClashes.join('\n') + '\n'
    log.warn("android: ${classClashes.size()} classes exist in two artifacts of the closure with different bytes, see ${work}/class-clashes.txt")
}

// ---------- 3. aapt ----------
// aapt2-era values files -> what aapt1 accepts (same meaning):
//   <macro name="x">v</macro> ... @macro/x  -> v inlined (what aapt2 does at compile time)
//   <id name="x"/>                         -> <item type="id" name="x"/>
//   <dimen name="x">30%</dimen>            -> <item type="dimen" name="x">30%</item>
//   styleable <attr name="android:lStar"/>  -> local attr android_lStar (API 31 attr unknown to the API-29
//        framework; keeps the field R.styleable.ColorStateListItem_android_lStar that androidx.core reads)
//   <attr name="android:foo" format="..."/> -> <attr name="android:foo"/>  (framework attr reference)
// and in XML files "@id/x" -> "@+id/x" (aapt1 does not see ids declared later in another file)
def macros = [:]   // aapt2 <macro name="x">value</macro> (Material >= 1.7): inlined at every @macro/x
def inlineMacros = { String xml ->
    xml.contains('@macro/') ? xml.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n ->
        if (!macros.containsKey(n)) throw new IllegalStateException("undefined macro @macro/$n"); macros[n] } : xml
}
def aapt1Values = { String xml ->
    xml = xml.replaceAll(/(?s)<macro\s[^>]*>.*?<\/macro>/, '')
    xml = inlineMacros(xml)
    xml = xml.replaceAll(/<id(\s[^>]*?)\/>/, '<item type="id"$1/>')
    xml = xml.replaceAll(/<dimen(\s[^>]*)>([^<]*%)<\/dimen>/, '<item type="dimen"$1>$2</item>')
    xml = xml.replaceAll(/<attr name="android:lStar"\s*\/>/, '<attr name="android_lStar" format="float"/>')
    xml = xml.replaceAll(/<attr(\s[^>]*?)>/) { all, attrs ->
        attrs.contains('name="android:') ? '<attr' + attrs.replaceAll(/\s+format="[^"]*"/, '') + '>' : all
    }
    xml
}
// aapt1 has no "navigation" resource type: res/navigation[-qual]/x.xml is compiled as res/xml[-qual]/x.xml
// plus a values alias <item type="navigation" name="x">@xml/x</item>, so R.navigation.x / @navigation/x
// keep working (Resources.getXml follows the alias).
def copyRes = { File res, File copy, boolean library, String label ->
    def navNames = new TreeSet()
    res.eachDir { sub ->
        if (library && sub.name ==~ dropResDirs) { log.info("android: dropping $label res/${sub.name}"); return }
        String outDir = sub.name
        if (sub.name ==~ /navigation(-.*)?/) { outDir = 'xml' + sub.name.substring('navigation'.length()) }
        Files.walk(sub.toPath()).filter { Files.isRegularFile(it) }.each { p ->
            File out = new File(new File(copy, outDir), sub.toPath().relativize(p).toString()); out.parentFile.mkdirs()
            if (outDir != sub.name) {
                navNames << out.name.replaceAll(/\.xml$/, '')
                if (new File(res, 'xml' + sub.name.substring('navigation'.length()) + '/' + out.name).exists())
                    throw new IllegalStateException("$label: res/${sub.name}/${out.name} clashes with an xml resource of the same name")
            }
            if (!library) Files.copy(p, out.toPath(), StandardCopyOption.REPLACE_EXISTING)
            else if (sub.name.startsWith('values') && p.toString().endsWith('.xml')) out.setText(aapt1Values(p.toFile().getText('UTF-8')), 'UTF-8')
            else if (p.toString().endsWith('.xml')) out.setText(inlineMacros(p.toFile().getText('UTF-8').replace('="@id/', '="@+id/')), 'UTF-8')
            else Files.copy(p, out.toPath(), StandardCopyOption.REPLACE_EXISTING)
        }
    }
    if (navNames) {
        File alias = new File(copy, 'values/zz_navigation_aliases.xml'); alias.parentFile.mkdirs()
        alias.text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
                navNames.collect { "    <item type=\"navigation\" name=\"${it}\">@xml/${it}</item>\n" }.join('') + '</resources>\n'
    }
}
aars.each { k, v, File d ->
    if (new File(d, 'res').isDirectory()) new File(d, 'res').eachDir { sub ->
        if (sub.name.startsWith('values')) sub.eachFileMatch(~/.*\.xml/) { f ->
            (f.getText('UTF-8') =~ /<macro\s+name="([^"]+)"\s*>([^<]*)<\/macro>/).each { all, n, val -> macros[n] = val.trim() }
        }
    }
}
File resWork = new File(work, 'res'); resWork.deleteDir(); resWork.mkdirs()
def resDirs = []
// the hand-written app R (source of truth for the app's ids): "type name" -> id
File handR = project.compileSourceRoots.collect { new File(it, appPackage.replace('.', '/') + '/R.java') }.find { it.exists() }
def handIds = [:]
handR?.with { String cls = null
    it.eachLine { line ->
        def c = line =~ /class\s+(\w+)\s*\{/; if (c.find() && c.group(1) != 'R') cls = c.group(1)
        def f = line =~ /static\s+final\s+int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;/
        if (f.find() && cls) handIds["${cls} ${f.group(1)}".toString()] = Long.decode(f.group(2))
    }
}
File appRes = new File(base, 'src/main/res')
if (appRes.isDirectory()) {
    File c = new File(resWork, '_app'); copyRes(appRes, c, false, 'app'); resDirs << c
}
aars.each { k, v, File d ->
    File res = new File(d, 'res')
    if (!res.isDirectory() || !res.listFiles()) return
    File copy = new File(resWork, k.replace(':', '_'))
    copyRes(res, copy, true, k)
    if (copy.exists()) resDirs << copy
}
File apk = new File(work, 'resources.ap_')
def cmd = [aapt, 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', frameworkRes, '-F', apk.path,
           '-m', '-J', new File(work, 'r').path, '--output-text-symbols', work.path]   // aapt1 writes R.txt only together with -J
new File(work, 'r').deleteDir(); new File(work, 'r').mkdirs(); new File(work, 'R.txt').delete()
resDirs.each { cmd += ['-S', it.path] }
if (new File(base, 'src/main/assets').isDirectory()) cmd += ['-A', new File(base, 'src/main/assets').path]
new File(work, 'aapt-cmd.txt').text = cmd.join(' \\\n  ') + '\n'
long ta = System.currentTimeMillis()
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def outText = proc.inputStream.text
int rc = proc.waitFor()
new File(work, 'aapt.log').text = outText
if (rc != 0) { log.error(outText.readLines().take(60).join('\n')); throw new IllegalStateException("aapt failed ($rc), see ${work}/aapt.log") }
log.info("android: aapt linked ${resDirs.size()} res dirs in ${System.currentTimeMillis() - ta} ms")

// R.txt of the linked table: "int <type> <name> 0x..." / "int[] styleable <name> { ... }"
def parseRTxt = { File f ->
    def m = [:]
    f.eachLine { line ->
        def p = line.split(' ', 4)
        if (p.length == 4) m["${p[1]} ${p[2]}".toString()] = [p[0], p[3]]
    }
    m
}
def table = parseRTxt(new File(work, 'R.txt'))

// library R classes: only the symbols each AAR's own R.txt lists, with the linked table's values
File gen = new File(target, 'generated-sources/aapt'); gen.deleteDir(); gen.mkdirs()
def perPackage = [:]   // pkg -> ordered set of "type name"
aars.each { k, v, File d ->
    def m = new File(d, 'AndroidManifest.xml').text =~ /package="([^"]+)"/
    String pkg = m.find() ? m.group(1) : null
    File rtxt = new File(d, 'R.txt')
    if (!pkg || pkg == appPackage || !rtxt.exists()) return
    def set = perPackage.computeIfAbsent(pkg) { new LinkedHashSet() }
    parseRTxt(rtxt).keySet().each { set << it }
}
int missing = 0
perPackage.each { String pkg, Set keys ->
    if (!keys) return
    def byType = new TreeMap()
    keys.each { String key ->
        def e = table[key]
        if (e == null) { missing++; return }
        def (type, name) = key.split(' ')
        byType.computeIfAbsent(type) { [] } << (e[0] == 'int[]' ? "public static final int[] ${name} = ${e[1]};" : "public static final int ${name} = ${e[1]};")
    }
    def sb = new StringBuilder("/* generated by build/android.groovy from aapt R.txt */\npackage ${pkg};\n\npublic final class R {\n  private R() {}\n")
    byType.each { type, fields ->
        sb << "  public static final class ${type} {\n    private ${type}() {}\n"
        fields.each { sb << '    ' << it << '\n' }
        sb << '  }\n'
    }
    sb << '}\n'
    File dst = new File(gen, pkg.replace('.', '/') + '/R.java'); dst.parentFile.mkdirs(); dst.text = sb.toString()
}
if (missing) log.info("android: ${missing} library R.txt symbols are not in the linked table (dropped res dirs, resources of older transitive versions) and were left out")
project.addCompileSourceRoot(gen.path)
// stand-ins for outside code (stubs/README.md): the Android libraries' ones join the app, the backend's the tests
project.addCompileSourceRoot(new File(base, 'stubs/android').path)
project.addTestCompileSourceRoot(new File(base, 'stubs/backend').path)

// verify the hand-written app R against the linked table
if (handR) {
    // R.java names more resources than res/ holds: only those that res/ holds are checked (and must be pinned)
    def bad = handIds.findAll { key, val -> table[key] != null && Long.decode(table[key][1]) != val }.collect { key, val ->
        "R.${key.replace(' ', '.')}: R.java=${String.format('0x%08x', val)} aapt=${table[key]?.getAt(1) ?: 'missing'}" }
    if (bad) throw new IllegalStateException("hand-written ${handR} disagrees with the linked resources:\n  " + bad.join('\n  '))
    log.info("android: hand-written R.java matches the linked resources (${handIds.count { k, v -> table[k] != null }} of its ${handIds.size()} ids are in res/)")
}

// ---------- 4. Robolectric ----------
File cfg = new File(testClassesDir, 'com/android/tools/test_config.properties'); cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPackage}
"""
log.info("android: done in ${System.currentTimeMillis() - t0} ms (${aars.size()} AARs, ${resDirs.size()} res dirs, ${perPackage.count { it.value }} library R classes)")
