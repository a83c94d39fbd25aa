#!/usr/bin/env python3
"""Android resources for the Maven build (run by pom.xml at generate-sources).

Unpacks the library AARs (classes onto the class path, res/ for aapt), adapts their resources to
Debian's aapt (API 29), runs aapt over the app's and the libraries' resources, writes R for the app
and for each library package, and the Robolectric test_config.properties.
Usage: android.py <project dir> <build dir>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
EXTRA_R = ["com.example.wysdkhelp", "com.netease.yunxin.kit.conversationkit.ui", "com.kongzue.dialogx.datepicker"]


def aar_list(path):
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p.endswith(".aar")]


def unpack(aar, dest, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(dest, name)
    if not os.path.exists(os.path.join(out, ".done")):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        open(os.path.join(out, ".done"), "w").close()
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith("/") or n.startswith("META-INF/"):
                        continue
                    target = os.path.join(classes_dir, n)
                    if not os.path.exists(target):
                        z.extract(n, classes_dir)
    return out


LSTAR_ITEM = re.compile(r'\s*<item name="android:lStar">[^<]*</item>')
MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')


def adapt_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<dimen name="([^"]+)">(\s*[-\d.]+%\s*)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = LSTAR_ITEM.sub("", text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="lStar" format="float"/>')
    text = re.sub(r'@android:color/system_[a-z_0-9]+', '#FF808080', text)
    macros = dict(MACRO.findall(text))
    text = MACRO.sub("", text)
    return text, macros


def adapt_res(src, dst):
    """Copies one library res/ dir, rewritten for aapt 10."""
    macros = {}
    files = []
    for d in sorted(os.listdir(src)):
        for f in sorted(os.listdir(os.path.join(src, d))):
            files.append((d, f))
    texts = {}
    for d, f in files:
        p = os.path.join(src, d, f)
        if f.endswith(".xml"):
            t = open(p, encoding="utf-8").read()
            if d.startswith("values"):
                t, m = adapt_values(t)
                macros.update(m)
            else:
                t = re.sub(r'"@id/', '"@+id/', t)
                t = re.sub(r'\s+android:lStar="[^"]*"', "", t)
                t = re.sub(r'@android:color/system_[a-z_0-9]+', '#FF808080', t)
            texts[(d, f)] = t
    for (d, f) in files:
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        if (d, f) in texts:
            t = texts[(d, f)]
            for name, value in macros.items():
                t = t.replace("@macro/" + name, value)
            open(os.path.join(dst, d, f), "w", encoding="utf-8").write(t)
        else:
            shutil.copy(os.path.join(src, d, f), os.path.join(dst, d, f))


def read_symbols(path):
    syms = {}
    for line in open(path):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def write_r(package, names, app, out_dir):
    by_type = {}
    for (rtype, name) in names:
        key = (rtype, name)
        if key not in app and rtype == "styleable" and "_android_lStar" in name:
            key = (rtype, name.replace("_android_lStar", "_lStar"))
        if key in app:
            by_type.setdefault(rtype, []).append((name,) + app[key])
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append("  public static final class %s {" % rtype)
        for name, jtype, value in sorted(by_type[rtype]):
            lines.append("    public static %s %s = %s;" % (jtype, name, value))
        lines.append("  }")
    lines.append("}")
    d = os.path.join(out_dir, *package.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write("\n".join(lines) + "\n")


def main():
    project, build = sys.argv[1], sys.argv[2]
    android = os.path.join(build, "android")
    classes = os.path.join(build, "classes")
    test_classes = os.path.join(build, "test-classes")
    gen = os.path.join(build, "generated-sources", "r")
    for d in (android, classes, test_classes, gen):
        os.makedirs(d, exist_ok=True)
    main_aars = aar_list(os.path.join(android, "aars-main.txt"))
    test_aars = [a for a in aar_list(os.path.join(android, "aars-test.txt")) if a not in main_aars]
    libs = []
    for aar in main_aars:
        out = unpack(aar, os.path.join(android, "aars"), classes)
        libs.append(out)
    for aar in test_aars:
        unpack(aar, os.path.join(android, "aars"), test_classes)

    res_args, lib_packages = [], []
    for out in libs:
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if os.path.exists(os.path.join(out, "R.txt")):
            lib_packages.append((package, os.path.join(out, "R.txt")))
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            adapted = os.path.join(out, "res-aapt")
            if not os.path.exists(os.path.join(out, ".adapted")):
                shutil.rmtree(adapted, ignore_errors=True)
                adapt_res(res, adapted)
                open(os.path.join(out, ".adapted"), "w").close()
            res_args += ["-S", adapted]

    manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-S", os.path.join(project, "src", "main", "res")] + res_args
    assets = os.path.join(project, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    ap = os.path.join(android, "resources.ap_")
    cmd += ["-I", FRAMEWORK, "-J", gen, "--output-text-symbols", android, "-F", ap,
            "--extra-packages", ":".join(EXTRA_R)]
    subprocess.run(cmd, check=True)

    app = read_symbols(os.path.join(android, "R.txt"))
    for package, rtxt in lib_packages:
        write_r(package, read_symbols(rtxt).keys(), app, gen)

    cfg = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, "test_config.properties"), "w").write(
        "android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.pelrorix.www\n"
        % (os.path.abspath(ap), os.path.abspath(manifest)))


if __name__ == "__main__":
    main()
