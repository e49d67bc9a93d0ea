#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unzips each AAR that Maven copied to target/aars/{main,test}: its classes.jar and libs/*.jar go into
   target/classes (main) or target/test-classes (test), with the old support-library names that a library
   still names (SmartRefreshLayout) pointed at AndroidX, as Jetifier does; its res/ is rewritten for
   Debian's aapt (v1).
2. Runs aapt over src/main/res and every AAR's res: it writes com.mankson.reader.R and the R class of
   each library package, and the resource APK that Robolectric reads (test_config.properties).
3. Lays target/app-src: src/main/java less the files and folders that pom.xml leaves out (app.leftOut).
"""
import os, re, shutil, struct, subprocess, sys, zipfile

base, left_out = sys.argv[1], sys.argv[2]
target = os.path.join(base, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
SUPPORT_TO_ANDROIDX = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/view/NestedScrolling', 'androidx/core/view/NestedScrolling'),
    ('android/support/v4/view/ScrollingView', 'androidx/core/view/ScrollingView'),
    ('android/support/v4/view/ViewCompat', 'androidx/core/view/ViewCompat'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
]


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool to their AndroidX names."""
    out, pos = [data[:10]], 10
    count = struct.unpack('>H', data[8:10])[0]
    index = 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old.encode(), new.encode())
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            pos += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5,
                    19: 3, 20: 3}[tag]
            out.append(data[pos:pos + size])
            pos += size
            index += 1 if tag in (5, 6) else 0
        index += 1
    out.append(data[pos:])
    return b''.join(out)


def unzip_aars():
    packages, res_dirs = [], []
    for kind, classes in (('main', 'classes'), ('test', 'test-classes')):
        folder = os.path.join(target, 'aars', kind)
        for name in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
            out = os.path.join(target, 'aar', name[:-4])
            stamp = os.path.join(out, '.unpacked')
            if not os.path.exists(stamp):
                shutil.rmtree(out, ignore_errors=True)
                with zipfile.ZipFile(os.path.join(folder, name)) as aar:
                    aar.extractall(out)
                jars = [os.path.join(out, 'classes.jar')]
                libs = os.path.join(out, 'libs')
                jars += [os.path.join(libs, j) for j in os.listdir(libs)] if os.path.isdir(libs) else []
                for jar in jars:
                    if os.path.exists(jar):
                        with zipfile.ZipFile(jar) as z:
                            for n in z.namelist():
                                # Kotlin finds a library's top-level functions through its .kotlin_module.
                                if (n.startswith('META-INF/') and not n.endswith('.kotlin_module')) or n.endswith('/'):
                                    continue
                                data = z.read(n)
                                if n.endswith('.class') and b'android/support/' in data:
                                    data = jetify(data)
                                dest = os.path.join(target, classes, n)
                                os.makedirs(os.path.dirname(dest), exist_ok=True)
                                with open(dest, 'wb') as f:
                                    f.write(data)
                if os.path.isdir(os.path.join(out, 'res')):
                    rewrite_res(os.path.join(out, 'res'))
                open(stamp, 'w').close()
            if kind == 'main':
                manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
                packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
                if os.path.isdir(os.path.join(out, 'res')):
                    res_dirs.append(os.path.join(out, 'res'))
    return packages, res_dirs


def rewrite_res(res):
    """Rewrites what aapt v1 (framework API 29) can't read in a library's res/."""
    for d in os.listdir(res):
        version = re.search(r'-v(\d+)', d)
        if version and int(version.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    for d in os.listdir(res):
        for f in os.listdir(os.path.join(res, d)):
            if f.endswith('.xml') and d.startswith('values'):
                text = open(os.path.join(res, d, f), encoding='utf-8').read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for d in os.listdir(res):
        for f in os.listdir(os.path.join(res, d)):
            path = os.path.join(res, d, f)
            if not f.endswith('.xml'):
                continue
            text = old = open(path, encoding='utf-8').read()
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
            if d.startswith('values'):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr (?:format="[^"]*" )?(name="android:[^"]+")(?: format="[^"]*")?', r'<attr \1', text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            else:
                text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
            if d.startswith('layout'):
                text = text.replace('"@id/', '"@+id/')
            if text != old:
                open(path, 'w', encoding='utf-8').write(text)


def run_aapt(packages, res_dirs):
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, 'app-resources.apk')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-S', os.path.join(base, 'src/main/res')]
    for res in res_dirs:
        cmd += ['-S', res]
    if os.path.isdir(os.path.join(base, 'src/main/assets')):
        cmd += ['-A', os.path.join(base, 'src/main/assets')]
    cmd += ['-I', FRAMEWORK, '-J', gen, '--extra-packages', ':'.join(sorted(set(packages))), '-F', apk]
    subprocess.run(cmd, check=True)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as out:
        out.write(f'android_resource_apk={apk}\n'
                  f'android_merged_manifest={os.path.join(base, "src/main/AndroidManifest.xml")}\n'
                  'android_custom_package=com.mankson.reader\n')


def lay_sources():
    src = os.path.join(base, 'src', 'main', 'java')
    out = os.path.join(target, 'app-src')
    shutil.rmtree(out, ignore_errors=True)
    skipped = [p.strip() for p in left_out.split() if p.strip()]
    for folder, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(folder, f), src)
            if any(rel == p or (p.endswith('/') and rel.startswith(p)) for p in skipped):
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            os.symlink(os.path.join(folder, f), os.path.join(out, rel))


packages, res_dirs = unzip_aars()
run_aapt(packages, res_dirs)
lay_sources()
