#!/usr/bin/env python3
"""Prepares the app's compile: links the sources that are in the build (all of src/main/java but those that
out-of-build.txt lists) into target/src, and has Debian's aapt make R and the resource table from
src/main/res and the libraries' res (unpacked by the libs module), for the compile and for Robolectric."""
import glob, os, re, shutil, subprocess, sys

root, target = sys.argv[1], sys.argv[2]
java = os.path.join(root, "src", "main", "java")
out = {l.strip() for l in open(os.path.join(root, "out-of-build.txt")) if l.strip() and not l.startswith("#")}

src = os.path.join(target, "src")
shutil.rmtree(src, ignore_errors=True)
for d, _, files in os.walk(java):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), java)
        if rel not in out:
            os.makedirs(os.path.join(src, os.path.dirname(rel)), exist_ok=True)
            os.symlink(os.path.join(d, f), os.path.join(src, rel))

# Resources: the app's res first (it wins), then each library's.
aars = sorted(glob.glob(os.path.join(root, "libs", "target", "aar", "*")))
res_dirs = [os.path.join(root, "src", "main", "res")] + [os.path.join(a, "res") for a in aars
                                                         if os.path.isdir(os.path.join(a, "res"))]
packages = ["com.evtetec.core"]
for a in aars:
    rtxt, manifest = os.path.join(a, "R.txt"), os.path.join(a, "AndroidManifest.xml")
    if os.path.exists(rtxt) and os.path.getsize(rtxt) and os.path.exists(manifest):
        packages.append(re.search(r'package="([^"]+)"', open(manifest).read()).group(1))
gen = os.path.join(target, "generated-sources", "r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
       "-I", "/usr/share/android-framework-res/framework-res.apk", "--extra-packages", ":".join(sorted(set(packages))),
       "-J", gen, "-F", os.path.join(target, "resources.ap_")]
for d in res_dirs:
    cmd += ["-S", d]
# Assets: the libraries' (e.g. threetenabp's time-zone data), then the app's over them, merged for aapt and Robolectric.
assets = os.path.join(target, "assets")
shutil.rmtree(assets, ignore_errors=True)
for d in [os.path.join(a, "assets") for a in aars] + [os.path.join(root, "src", "main", "assets")]:
    if os.path.isdir(d):
        shutil.copytree(d, assets, dirs_exist_ok=True)
if os.path.isdir(assets):
    cmd += ["-A", assets]
if subprocess.run(cmd).returncode:
    sys.exit("aapt failed")

LSTAR = 0x01010647  # android:lStar (API 31), which androidx.core reads and the API 29 framework-res lacks

def add_lstar(text):
    m = re.search(r"public static final int\[\] ColorStateListItem\s*=\s*\{([^}]*)\};", text)
    if not m:
        return text
    ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(1))]
    if LSTAR in ids:
        return text
    at = sorted(ids + [LSTAR]).index(LSTAR)
    ids.insert(at, LSTAR)
    text = text.replace(m.group(0), "public static final int ColorStateListItem_android_lStar = %d;\n"
                        "        public static final int[] ColorStateListItem = { %s };"
                        % (at, ", ".join(f"0x{i:08x}" for i in ids)))

    def shift(f):
        index = int(f.group(2))
        return f"{f.group(1)}{index + 1 if index >= at else index};"
    return re.sub(r"(public static final int ColorStateListItem_(?!android_lStar)\w+\s*=\s*)(\d+);", shift, text)

for r in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
    text = re.sub(r"\s*/\*\*.*?\*/", "", open(r, encoding="utf-8").read(), flags=re.S)  # aapt's javadoc: 60 MB
    open(r, "w", encoding="utf-8").write(add_lstar(text))

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={os.path.join(target, 'resources.ap_')}\n"
            f"android_merged_assets={assets}\n"
            "android_custom_package=com.evtetec.android\n")
