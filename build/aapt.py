#!/usr/bin/env python3
"""Build step (Maven's generate-sources): links the app's resources with the libraries' and makes R.

Maven has copied every aar into target/aar/. This script
  0. unpacks each into target/aar/<artifact>/;
  1. puts each aar's classes.jar and libs/*.jar into target/classes, where kotlinc, javac and Surefire see them;
  2. copies each aar's res to target/libres/<artifact>/ with the three rewrites Debian's aapt (v1) needs;
  3. runs aapt over src/main/AndroidManifest.xml, src/main/res and those copies: R.java for the app and every
     library package into target/generated-sources/r, the linked resources into target/neighbours.ap_;
  4. writes com/android/tools/test_config.properties, through which Robolectric loads that .ap_.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+)', out))


def rewrite(text, known, dropped):
    for styleable, body in re.findall(r'<declare-styleable name="(\w+)">(.*?)</declare-styleable>', text, re.S):
        dropped.update((styleable, a) for a in re.findall(r'<attr name="android:(\w+)"', body) if a not in known)
    text = text.replace('="@id/', '="@+id/')
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', text)

    def unknown(name):
        return name not in known

    text = re.sub(r'\s*<attr\s+name="android:(\w+)"\s*/>',
                  lambda m: '' if unknown(m.group(1)) else m.group(0), text)
    text = re.sub(r'\s*<item\s+name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: '' if unknown(m.group(1)) else m.group(0), text)
    text = re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: '' if unknown(m.group(1)) else m.group(0), text)
    return text


def main():
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    known = framework_attrs() | {'id', 'name', 'layout_width', 'layout_height'}
    libres, packages, dropped = [], [], set()
    aars = os.path.join(TARGET, 'aar')
    for file in sorted(f for f in os.listdir(aars) if f.endswith('.aar')):
        name = file[:-len('.aar')]
        aar = os.path.join(aars, name)
        shutil.rmtree(aar, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(aars, file)) as z:
            z.extractall(aar)
        jars = [os.path.join(aar, 'classes.jar')]
        libs = os.path.join(aar, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist()
                                            if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
        res = os.path.join(aar, 'res')
        if os.path.isdir(res) and os.listdir(res):
            dest = os.path.join(TARGET, 'libres', name)
            shutil.rmtree(dest, ignore_errors=True)
            for root, _, files in os.walk(res):
                if re.search(r'-v(3\d|[4-9]\d)\b', os.path.basename(root)):
                    continue  # for APIs newer than the framework aapt links against
                for f in files:
                    src = os.path.join(root, f)
                    out = os.path.join(dest, os.path.relpath(src, res))
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    if f.endswith('.xml'):
                        with open(src, encoding='utf-8') as fh:
                            text = rewrite(fh.read(), known, dropped)
                        with open(out, 'w', encoding='utf-8') as fh:
                            fh.write(text)
                    else:
                        shutil.copy(src, out)
            libres.append(dest)
        manifest = os.path.join(aar, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            with open(manifest, encoding='utf-8') as fh:
                pkg = re.search(r'package="([^"]+)"', fh.read()).group(1)
            held = os.path.join(BASE, 'src', 'main', 'java', *pkg.split('.'), 'R.java')  # the tree's own R stays
            if pkg not in packages and not os.path.exists(held) and os.path.exists(os.path.join(aar, 'R.txt')) \
                    and os.path.getsize(os.path.join(aar, 'R.txt')):
                packages.append(pkg)
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(TARGET, 'neighbours.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest,
           '-S', os.path.join(BASE, 'src', 'main', 'res')]
    for d in libres:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-J', gen, '--extra-packages', ':'.join(packages), '-F', apk]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    # The libraries' code still reads a dropped styleable attribute (core's ColorStateListItem_android_lStar):
    # it gets the index of the app attribute of the same name, which such items carry as well.
    for root, _, files in os.walk(gen):
        for f in files:
            path = os.path.join(root, f)
            with open(path, encoding='utf-8') as fh:
                text = fh.read()
            for styleable, attr in dropped:
                text = re.sub(r'(public static final int %s_%s = (\d+);)' % (styleable, attr),
                              r'\1 public static final int %s_android_%s = \2;' % (styleable, attr), text)
            with open(path, 'w', encoding='utf-8') as fh:
                fh.write(text)
    config = os.path.join(classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as fh:
        fh.write('android_resource_apk=%s\nandroid_merged_manifest=%s\n' % (apk, manifest))


if __name__ == '__main__':
    main()
