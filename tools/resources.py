#!/usr/bin/env python3
"""Links src/main/res with the libraries' resources into target/resources.ap_ and generates R.

The libraries' res folders (unpacked from their AARs by the pom) are copied to target/lib-res in a
form Debian's aapt2 (Android 10) reads: <macro> is inlined, and what needs a newer framework-res
than the one it links against is left out. R is generated for the app; every other package whose
code or library uses R gets an R whose inner classes extend the app's, so all share its ids. R
classes that the first commit holds itself (ids pinned in values/public.xml) are not generated.
Usage: resources.py BASEDIR TARGETDIR
"""
import os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

base, target = sys.argv[1:3]
java = os.path.join(base, 'src/main/java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
FRAMEWORK_API = 29
# framework attributes that styleables of the libraries use and framework-res (API 29) lacks: they
# are left out of the link and put back into the generated styleables with their platform ids
NEWER_ATTRS = {'android:lStar': 0x01010647}
DROPPED = set()
ET.register_namespace('android', 'http://schemas.android.com/apk/res/android')
ET.register_namespace('app', 'http://schemas.android.com/apk/res-auto')
ET.register_namespace('tools', 'http://schemas.android.com/tools')
ET.register_namespace('aapt', 'http://schemas.android.com/aapt')


def package_of(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None


def too_new(folder):
    m = re.search(r'-v(\d+)$', folder)
    return bool(m) and int(m.group(1)) > FRAMEWORK_API


def sanitize_values(path, macros):
    tree = ET.parse(path)
    root = tree.getroot()
    for child in list(root):
        if child.tag == 'macro':
            macros[child.get('name')] = (child.text or '').strip()
            root.remove(child)
        elif child.tag == 'declare-styleable':
            for attr in list(child):
                if attr.get('name') in NEWER_ATTRS:
                    DROPPED.add((child.get('name'), attr.get('name')))
                    child.remove(attr)
    tree.write(path, encoding='utf-8', xml_declaration=True)


def library_res():
    dirs, packages, macros = [], set(), {}
    out = os.path.join(target, 'lib-res')
    shutil.rmtree(out, ignore_errors=True)
    aar = os.path.join(target, 'aar')
    for group in sorted(os.listdir(aar)):
        for lib in sorted(os.listdir(os.path.join(aar, group))):
            src = os.path.join(aar, group, lib)
            manifest = os.path.join(src, 'AndroidManifest.xml')
            if os.path.exists(manifest):
                packages.add(package_of(manifest))
            if not os.path.isdir(os.path.join(src, 'res')):
                continue
            dest = os.path.join(out, lib)
            os.makedirs(dest)
            for folder in os.listdir(os.path.join(src, 'res')):
                if not too_new(folder):
                    shutil.copytree(os.path.join(src, 'res', folder), os.path.join(dest, folder))
            for folder in os.listdir(dest):
                if folder.startswith('values'):
                    for name in os.listdir(os.path.join(dest, folder)):
                        sanitize_values(os.path.join(dest, folder, name), macros)
            dirs.append(dest)
    # inline the macros wherever they are used
    pattern = re.compile(r'@macro/([A-Za-z0-9_.]+)')
    def expand(text):
        for _ in range(5):
            text = pattern.sub(lambda m: macros.get(m.group(1), m.group(0)), text)
        return text
    for d in dirs:
        for dirpath, _, files in os.walk(d):
            for name in files:
                if name.endswith('.xml'):
                    p = os.path.join(dirpath, name)
                    text = open(p, encoding='utf-8').read()
                    if '@macro/' in text:
                        open(p, 'w', encoding='utf-8').write(expand(text))
    return dirs, packages


R_USE = re.compile(r'(^|[^.\w])R\.(id|layout|string|drawable|color|dimen|style|styleable|attr|font|raw|menu|anim|animator|array|bool|integer|plurals|xml|mipmap)\b', re.M)
R_IMPORT = re.compile(r'^import ([\w.]+)\.R;?$', re.M)
R_QUALIFIED = re.compile(r'\b([a-z]\w*(?:\.[a-z]\w*)+)\.R\.[a-z]+\.')
PACKAGE = re.compile(r'^package ([\w.]+)', re.M)


def code_packages():
    own, used = set(), set()
    for root in (java, os.path.join(base, 'stubs')):
        for dirpath, _, files in os.walk(root):
            for name in files:
                if not name.endswith(('.java', '.kt')):
                    continue
                text = open(os.path.join(dirpath, name), encoding='utf-8', errors='replace').read()
                pkg = PACKAGE.search(text)
                if name == 'R.java' and pkg:
                    own.add(pkg.group(1))
                imports = R_IMPORT.findall(text)
                used.update(imports)
                used.update(R_QUALIFIED.findall(text))
                if not imports and pkg and R_USE.search(text):
                    used.add(pkg.group(1))
    return own, used


def put_back_newer_attrs(text):
    """Adds NEWER_ATTRS to the styleables that named them, keeping each array sorted by id."""
    for styleable, attr in DROPPED:
        array = re.search(r'(public static final int\[\] %s ?= ?\{)([^}]*)\}' % styleable, text)
        ids = [int(v, 16) for v in re.findall(r'0x[0-9a-f]+', array.group(2))]
        new_id = NEWER_ATTRS[attr]
        index = sum(1 for v in ids if v < new_id)
        ids.insert(index, new_id)
        text = text[:array.start(2)] + ', '.join('0x%08x' % v for v in ids) + text[array.end(2):]
        def shift(m):
            value = int(m.group(2))
            return '%s%d;' % (m.group(1), value + 1 if value >= index else value)
        text = re.sub(r'(public static final int %s_\w+ ?= ?)(\d+);' % styleable, shift, text)
        text = text[:array.start()] + 'public static final int %s_%s=%d;\n    ' % (
            styleable, attr.replace(':', '_'), index) + text[array.start():]
    return text


def write_r_classes(out, app, packages):
    """Keeps the app's R (without its doc comments, its inner classes open) and gives every other
    package an R whose inner classes extend the app's, so that all share its ids."""
    path = os.path.join(out, *app.split('.'), 'R.java')
    text = re.sub(r'/\*.*?\*/\s*', '', open(path, encoding='utf-8').read(), flags=re.S)
    text = put_back_newer_attrs(text.replace('public static final class', 'public static class'))
    open(path, 'w', encoding='utf-8').write(text)
    kinds = re.findall(r'public static class (\w+) \{', text)
    for package in packages:
        folder = os.path.join(out, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as f:
            f.write('package %s;\n\npublic final class R {\n' % package)
            for kind in kinds:
                f.write('    public static final class %s extends %s.R.%s {\n    }\n' % (kind, app, kind))
            f.write('}\n')


def main():
    out = os.path.join(target, 'generated-sources/r')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
    app = package_of(manifest)
    dirs, lib_packages = library_res()
    own, used = code_packages()
    extra = sorted((used | lib_packages) - own - {app, None})
    flat = os.path.join(target, 'flat-res')
    shutil.rmtree(flat, ignore_errors=True)
    os.makedirs(flat)
    overlays = []
    for d in dirs + [os.path.join(base, 'src/main/res')]:
        zipped = os.path.join(flat, '%d.zip' % len(overlays))
        subprocess.run(['aapt2', 'compile', '--dir', d, '-o', zipped], check=True)
        overlays += ['-R', zipped]
    # Robolectric's binary resources read the assets from the linked package, as a device does
    assets = os.path.join(base, 'src/main/assets')
    subprocess.run(['aapt2', 'link', '-o', os.path.join(target, 'resources.ap_'), '-I', FRAMEWORK,
                    '--manifest', manifest, '--java', out, '--auto-add-overlay', '-A', assets] + overlays, check=True)
    write_r_classes(out, app, extra)
    # Robolectric reads the linked resources from here
    config = os.path.join(target, 'test-classes/com/android/tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={manifest}\n'
                f'android_merged_assets={os.path.join(base, "src/main/assets")}\n'
                f'android_resource_apk={os.path.join(target, "resources.ap_")}\n'
                f'android_custom_package={app}\n')


main()
