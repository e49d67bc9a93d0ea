#!/usr/bin/env python3
"""Recomputes the list of source files that don't compile yet (pom.xml, property app.leftOut).

Run from the checkout (it first runs `mvn -B -q clean generate-sources`, which lays the R classes and the
AAR classes, so that no class compiled earlier stands in for a source):
    python3 build/left-out.py
It compiles src/main/java with javac and kotlinc (with stubs/ and R), drops each file that has an error,
and repeats until what is left compiles; Kotlin and Java take turns, as each may need the other. Then it
writes the files and folders that stay out into pom.xml.
"""
import glob, os, re, subprocess, sys, tempfile

base = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
src = os.path.join(base, 'src', 'main', 'java')
m2 = os.path.expanduser('~/.m2/repository')


def files(root, ext):
    return sorted(os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith(ext))


subprocess.run(['mvn', '-B', '-q', 'clean', 'generate-sources'], cwd=base, check=True)
cp_file = tempfile.mktemp()
subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', f'-Dmdep.outputFile={cp_file}'], cwd=base, check=True)
cp = [p for p in open(cp_file).read().strip().split(':') if p.endswith('.jar')] + [os.path.join(base, 'target', 'classes')]
kotlin = re.search(r'<kotlin.version>([^<]+)<', open(os.path.join(base, 'pom.xml')).read()).group(1)


def jar(group, artifact, version=None):
    found = glob.glob(f'{m2}/{group.replace(".", "/")}/{artifact}/{version or "*"}/{artifact}-*.jar')
    return sorted(found)[-1]


kotlinc = [jar('org.jetbrains.kotlin', name, kotlin) for name in
           ('kotlin-compiler-embeddable', 'kotlin-stdlib', 'kotlin-script-runtime', 'kotlin-daemon-embeddable')]
kotlinc += [jar('org.jetbrains.kotlin', 'kotlin-reflect'), jar('org.jetbrains.intellij.deps', 'trove4j'),
            jar('org.jetbrains', 'annotations', '13.0'), jar('org.jetbrains.kotlinx', 'kotlinx-coroutines-core-jvm')]
fixed_java = files(os.path.join(base, 'stubs'), '.java') + files(os.path.join(base, 'target', 'generated-sources', 'r'), '.java')
fixed_kotlin = files(os.path.join(base, 'stubs'), '.kt')


def rel(path):
    return os.path.relpath(os.path.abspath(os.path.join(base, path)), src)


def loop(candidates, compile_once):
    while True:
        code, out = compile_once(sorted(candidates))
        bad = {rel(m.group(1)) for m in re.finditer(r'^(\S+?\.(?:java|kt)):\d+:(?:\d+:)? error', out, re.M)}
        bad &= candidates
        if code == 0 or not bad:
            if code:
                sys.exit('errors outside src/main/java:\n' + out[-4000:])
            return candidates
        candidates -= bad


def javac(java, kotlin_out):
    def run(cands):
        out = tempfile.mkdtemp()
        args = tempfile.mktemp()
        open(args, 'w').write('\n'.join([os.path.join(src, c) for c in cands] + fixed_java))
        r = subprocess.run(['javac', '-proc:none', '--release', '17', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000',
                            '-nowarn', '-d', out, '-cp', ':'.join([kotlin_out] + cp), '@' + args],
                           capture_output=True, text=True, cwd=base)
        return r.returncode, r.stderr
    return loop(set(java), run)


def kotlinc_run(kt, java):
    out = tempfile.mkdtemp()

    def run(cands):
        args = tempfile.mktemp()
        open(args, 'w').write('\n'.join([os.path.join(src, c) for c in cands] + fixed_kotlin
                                        + [os.path.join(src, j) for j in java] + fixed_java))
        r = subprocess.run(['java', '-cp', ':'.join(kotlinc), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib',
                            '-jvm-target', '17', '-nowarn', '-d', out, '-cp', ':'.join(cp), '@' + args],
                           capture_output=True, text=True, cwd=base)
        return r.returncode, r.stdout + r.stderr
    return loop(set(kt), run), out


all_java = {rel(f) for f in files(src, '.java')}
all_kt = {rel(f) for f in files(src, '.kt')}
# Both sets only shrink: Kotlin is compiled against the Java sources still in, then Java against that
# Kotlin, so classes that use each other (a Java view model and its Kotlin coroutine) come in together.
java, kt = all_java, all_kt
while True:
    kt, kotlin_out = kotlinc_run(kt, java)
    more = javac(java, kotlin_out)
    if more == java:
        break
    java = more
included = java | kt


def walk(folder, out):
    for entry in sorted(os.listdir(os.path.join(src, folder))):
        path = os.path.join(folder, entry) if folder else entry
        if os.path.isdir(os.path.join(src, path)):
            if any(i.startswith(path + '/') for i in included):
                walk(path, out)
            else:
                out.append(path + '/')
        elif path not in included:
            out.append(path)
    return out


left = walk('', [])
pom = os.path.join(base, 'pom.xml')
text = re.sub(r'<app.leftOut>\n.*?    </app.leftOut>',
              lambda m: '<app.leftOut>\n' + ''.join(f'      {i}\n' for i in left) + '    </app.leftOut>',
              open(pom).read(), flags=re.S)
open(pom, 'w').write(text)
print(f'{len(java)} Java and {len(kt)} Kotlin files compile; {len(left)} entries left out')
