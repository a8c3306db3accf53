#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin copied to target/aar-files: their classes (classes.jar and
libs/*.jar) into target/classes, so that the app's module finds them on its class path; their res, assets, R.txt and
manifest into target/aar/<name>/ for aapt, rewritten where aapt1 (Debian's) can't read them."""
import glob, io, os, re, shutil, sys, zipfile

target = sys.argv[1]
classes, aars = os.path.join(target, "classes"), os.path.join(target, "aar")
shutil.rmtree(aars, ignore_errors=True)

def keep(name):
    return not (name.endswith("/") or name == "module-info.class" or name.startswith("META-INF/versions/")
                or re.match(r"META-INF/[^/]+\.(SF|RSA|DSA|EC)$", name) or name.endswith("module-info.class"))

def unjar(data, dest):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in filter(keep, jar.namelist()):
            path = os.path.join(dest, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(jar.read(name))

def rewrite_values(text, macros):
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id name=\"([^\"]+)\">[^<]*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
    text = re.sub(r"<attr\b[^>]*name=\"android:[^>]*>",
                  lambda m: re.sub(r"\s+format=\"[^\"]*\"", "", m.group(0)), text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text

def rewrite_res(res):
    """aapt1 knows no macros, lStar (API 31) or forward ids; material's -v31/-v34 need API 31+ colours."""
    for d in glob.glob(os.path.join(res, "*-v3[1-9]*")):
        shutil.rmtree(d)
    macros = {}
    for f in glob.glob(os.path.join(res, "values*", "*.xml")):
        for name, value in re.findall(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", open(f, encoding="utf-8").read()):
            macros[name] = value
    ids = set()
    for f in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(f, encoding="utf-8").read()
        new = rewrite_values(text, macros) if "/values" in f else text
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), new)
        new = re.sub(r"\s*android:lStar=\"[^\"]*\"", "", new)
        new = re.sub(r"\s*<attr name=\"android:lStar\"\s*/>", "", new)
        ids.update(re.findall(r"@\+id/([A-Za-z0-9_.]+)", new))
        if new != text:
            open(f, "w", encoding="utf-8").write(new)
    if ids:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        with open(os.path.join(res, "values", "aapt1-ids.xml"), "w") as f:
            f.write("<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")

for aar in sorted(glob.glob(os.path.join(target, "aar-files", "*.aar"))):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                unjar(z.read(entry), classes)
            elif entry.startswith(("res/", "assets/")) or entry in ("R.txt", "AndroidManifest.xml"):
                if not entry.endswith("/"):
                    z.extract(entry, os.path.join(aars, name))
    if os.path.isdir(os.path.join(aars, name, "res")):
        rewrite_res(os.path.join(aars, name, "res"))

def unshade(data):
    """Parcelize is served only for the shaded compiler: point its classes back at com.intellij."""
    out, i = bytearray(data[:10]), 10
    count = int.from_bytes(data[8:10], "big")
    n = 1
    sizes = {7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 15: 3, 3: 4, 4: 4, 9: 4, 10: 4, 11: 4, 12: 4, 17: 4, 18: 4, 5: 8, 6: 8}
    while n < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], "big")
            s = data[i + 3:i + 3 + length].replace(b"org/jetbrains/kotlin/com/intellij", b"com/intellij") \
                .replace(b"org.jetbrains.kotlin.com.intellij", b"com.intellij")
            out += bytes([1]) + len(s).to_bytes(2, "big") + s
            i += 3 + length
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        n += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])

shaded = os.path.join(target, "plugins", "kotlin-parcelize-compiler.jar")
if os.path.exists(shaded):
    with zipfile.ZipFile(shaded) as src, zipfile.ZipFile(shaded.replace(".jar", "-unshaded.jar"), "w") as dst:
        for entry in src.namelist():
            data = src.read(entry)
            dst.writestr(entry, unshade(data) if entry.endswith(".class") else data)
