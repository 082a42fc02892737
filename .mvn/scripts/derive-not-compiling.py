#!/usr/bin/env python3
"""Derives not-compiling.txt: keeps its stay-out section, then compiles the whole tree and lists every
source file with a compiler error, again and again (each pass starts from empty classes) until the rest
builds. Run from the project root: python3 .mvn/scripts/derive-not-compiling.py"""
import os, re, subprocess, sys

root = os.path.abspath(".")
listf = os.path.join(root, "not-compiling.txt")
head = open(listf).read().split("# Not compiling yet:")[0]
open(listf, "w").write(head + "# Not compiling yet:\n")
pat = re.compile(r"(/[^\s:\[\]'\"]*?/staged-src/([^\s:\[\]'\"]+\.(?:kt|java)))")
for it in range(60):
    subprocess.call(["rm", "-rf", "target/classes", "target/kaptStubs", "target/maven-status", "target/generated-sources/dagger"])
    log = os.path.join(root, "target", f"derive-{it}.log")
    os.makedirs(os.path.dirname(log), exist_ok=True)
    with open(log, "w") as f:
        rc = subprocess.call(["mvn", "-B", "-o", "-q", "process-classes"], stdout=f, stderr=subprocess.STDOUT)
    bad = set()
    for line in open(log, errors="replace"):
        if "ERROR" in line:
            for _, rel in pat.findall(line):
                base = "src/main/java/" if os.path.exists("src/main/java/" + rel) else "stubs/java/"
                bad.add(base + rel)
    listed = set(l.strip() for l in open(listf) if l.strip() and not l.startswith("#"))
    new = sorted(bad - listed)
    print(f"pass {it}: exit {rc}, {len(new)} more files listed", flush=True)
    if rc == 0 or not new:
        sys.exit(rc)
    with open(listf, "a") as f:
        f.write("\n".join(new) + "\n")
