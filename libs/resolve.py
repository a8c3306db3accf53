#!/usr/bin/env python3
"""Resolves libs/roots.txt with everything it depends on, as Gradle would (highest version wins,
Kotlin-multiplatform roots replaced by their -android/-jvm artifact), and writes the flat list into
<module>/pom.xml between the 'resolved' markers. Run it only when a roots.txt changes:
python3 libs/resolve.py [libs|libs-test]. libs-test (test scope) leaves out what libs already has."""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

HERE = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), sys.argv[1] if len(sys.argv) > 1 else "libs")
REPO = os.path.expanduser("~/.m2/repository")
NS = {"m": "http://maven.apache.org/POM/4.0.0"}
# Left out: JVM-only XML parsers that Android has built in, and Kotlin pieces that kotlin-stdlib holds.
SKIP = {"stax:stax-api", "stax:stax", "xpp3:xpp3", "org.jetbrains.kotlin:kotlin-stdlib-jdk7",
        "org.jetbrains.kotlin:kotlin-stdlib-jdk8", "org.jetbrains.kotlin:kotlin-stdlib-common"}

def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")

def fetch(coords):
    """Downloads the POMs (with their parents and imported BOMs) of coords in one Maven run."""
    coords = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not coords:
        return
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   "<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                   "</exclusion></exclusions></dependency>" for g, a, v in coords)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    f"<groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>{deps}"
                    "</dependencies></project>")
        ok = subprocess.run(["mvn", "-q", "-B", "-f", os.path.join(d, "pom.xml"), "dependency:resolve"],
                            capture_output=True).returncode == 0
    if not ok and len(coords) > 1:
        for c in coords:  # one at a time, so that a version the registry lacks is only skipped
            fetch([c])

def text(el, path):
    x = el.find(path, NS)
    return x.text.strip() if x is not None and x.text else None

class Pom:
    cache = {}

    @classmethod
    def load(cls, g, a, v):
        key = (g, a, v)
        if key not in cls.cache:
            if not os.path.exists(pom_path(g, a, v)):
                fetch([key])
            cls.cache[key] = Pom(g, a, v)
        return cls.cache[key]

    def __init__(self, g, a, v):
        root = ET.parse(pom_path(g, a, v)).getroot()
        self.g, self.a, self.v = g, a, v
        self.packaging = text(root, "m:packaging") or "jar"
        parent = root.find("m:parent", NS)
        self.parent = Pom.load(text(parent, "m:groupId"), text(parent, "m:artifactId"),
                               text(parent, "m:version")) if parent is not None else None
        self.props = dict(self.parent.props) if self.parent else {}
        for p in root.findall("m:properties/*", NS):
            self.props[p.tag.split("}")[1]] = (p.text or "").strip()
        self.props.update({"project.groupId": g, "project.version": v, "pom.version": v,
                           "project.artifactId": a, "version": v, "groupId": g})
        self.managed = dict(self.parent.managed) if self.parent else {}
        for d in root.findall("m:dependencyManagement/m:dependencies/m:dependency", NS):
            dg, da, dv = (self.expand(text(d, "m:" + t)) for t in ("groupId", "artifactId", "version"))
            if text(d, "m:scope") == "import":
                self.managed.update(Pom.load(dg, da, dv).managed)
            else:
                self.managed[(dg, da)] = dv
        self.deps = []
        for d in root.findall("m:dependencies/m:dependency", NS):
            if text(d, "m:scope") in ("test", "provided", "system") or text(d, "m:optional") == "true":
                continue
            dg, da = self.expand(text(d, "m:groupId")), self.expand(text(d, "m:artifactId"))
            dv = self.expand(text(d, "m:version")) or self.managed.get((dg, da))
            self.deps.append((dg, da, plain(dv)))

    def expand(self, s):
        for _ in range(5):
            if s is None or "${" not in s:
                return s
            s = re.sub(r"\$\{([^}]+)\}", lambda m: self.props.get(m.group(1), m.group(0)), s)
        return s

def plain(v):
    """A version range like [1.8.5] or [1.0,2.0) as the version it starts from."""
    m = re.match(r"[\[(]?\s*([^,\])]+)", v or "")
    return m.group(1).strip() if m else v

def key(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r"[.\-]", v)]

def resolve(roots, have):
    chosen, queue = {}, list(roots)
    while queue:
        level = {}
        for g, a, v in queue:
            if f"{g}:{a}" not in SKIP and key(v) > key(level.get((g, a), chosen.get((g, a), "-1"))):
                level[(g, a)] = v
        fetch([(g, a, v) for (g, a), v in level.items()])
        queue = []
        for (g, a), v in level.items():
            if not os.path.exists(pom_path(g, a, v)):
                print(f"not served: {g}:{a}:{v}", file=sys.stderr)
                continue
            chosen[(g, a)] = v
            queue.extend(Pom.load(g, a, v).deps)
    out = []
    for (g, a), v in sorted(chosen.items()):
        pom = Pom.load(g, a, v)
        kmp = any(dg == g and da in (a + "-android", a + "-jvm") for dg, da, _ in pom.deps)
        if kmp or pom.packaging == "pom" or have & {f"{g}:{a}", f"{g}:{a}-jvm", f"{g}:{a}-android"}:
            continue
        out.append((g, a, v, "aar" if pom.packaging == "aar" else "jar"))
    return out

def main():
    have = set()
    if not HERE.endswith("/libs"):
        libs = open(os.path.join(os.path.dirname(HERE), "libs", "pom.xml")).read()
        have = {f"{g}:{a}" for g, a in re.findall(r"<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>", libs)}
    roots = [tuple(l.strip().split(":")) for l in open(os.path.join(HERE, "roots.txt"))
             if l.strip() and not l.startswith("#")]
    entries = "".join(
        f"\n    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>{t}</type>{'<scope>provided</scope>' if t == 'aar' else ''}"
        "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        for g, a, v, t in resolve(roots, have))
    path = os.path.join(HERE, "pom.xml")
    pom = open(path).read()
    pom = re.sub(r"(<!-- resolved:begin -->).*(\n\s*<!-- resolved:end -->)",
                 lambda m: m.group(1) + entries + m.group(2), pom, flags=re.S)
    open(path, "w").write(pom)

if __name__ == "__main__":
    main()
