#!/usr/bin/env python3
"""Recomputes the pom's left-out list (the files of src/main/java that are not in the build).

    build-tools/left-out.py [FOLDER ...]     try again the left-out files under these folders (default: all)
    build-tools/left-out.py --from-scratch   try every file (the first computation)
    build-tools/left-out.py --count          print how many first-commit files are in the build (README figures)

It compiles the build (mvn clean compile) with the files it tries, drops each of them that fails,
and repeats until the rest compiles; then it rewrites the part of the pom's <excludes> between
BEGIN and END, one group a part. The list only shrinks: when a file that is already in the build
fails, it stops, says which, and leaves the pom as it was. Entries outside BEGIN/END (left out for
good, with their reasons) are never tried.
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
POM = os.path.join(ROOT, 'pom.xml')
SRC = 'src/main/java/'
BEGIN, END = '<!-- BEGIN not compiling yet -->', '<!-- END not compiling yet -->'
B = 'com/avast/android/batterysaver/'
A = 'com/avast/android/'
PARTS = [  # (group title, folders of src/main/java), one group a part of the tree
    ('start chain part', [B + d + '/' for d in
        'core dagger bus db ormlite settings logging init base util proto'.split()] + [A + 'dagger/', 'eu/inmite/']),
    ('screens part', [B + d + '/' for d in
        'app view widget appwidget tutorial overlay permission eula feed'.split()]),
    ('profile engine part', [B + d + '/' for d in
        'battery profile device connectivity receiver geofencing wififencing snapshot subscriber producer'.split()]
        + [A + 'device/']),
    ('monitoring part', [B + d + '/' for d in
        'scanner running service forcestop ignored notification chargingscreen promo tracking burger shepherd gdpr '
        'subscription adc ffl2 stats'.split()]),
    ('feed part', [A + 'feed/']),
    ('charging, weather, ui and task killer part', [A + d + '/' for d in
        'charging weather ui dialogs cleaner cleanercore taskkiller chilli'.split()]),
    ('service libraries part', [A + d + '/' for d in
        'burger notification tracking shepherd config account ffl ffl2 vaar my lib adc partner push subscription '
        'offerwall common badnews streamback crypto bytecompressor utils'.split()] + ['eu/inloop/']),
]


def part_of(path):
    if re.match(re.escape(B) + r'[^/]+$', path):
        return PARTS[0][0]
    for title, folders in PARTS:
        if any(path.startswith(f) for f in folders):
            return title
    return 'other'


def write_pom(text, left_out):
    lines = []
    for title, _ in PARTS + [('other', [])]:
        group = sorted(p for p in left_out if part_of(p) == title)
        if group:
            lines.append('            <!-- %s: does not compile yet -->' % title)
            lines += ['            <exclude>%s</exclude>' % p for p in group]
    start, end = text.index(BEGIN) + len(BEGIN), text.rindex('\n', 0, text.index(END)) + 1
    with open(POM, 'w') as f:
        f.write(text[:start] + '\n' + ''.join(l + '\n' for l in lines) + text[end:])


def compile_build():
    """Runs the build; returns (ok, set of source paths with errors, output)."""
    run = subprocess.run(['mvn', '-B', '--no-transfer-progress', 'clean', 'compile'], cwd=ROOT,
                         stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    failing = set()
    for path in re.findall(r'\[ERROR\] (?:e: file://)?(/\S+?\.(?:java|kt)):\[?\d+', run.stdout):
        path = os.path.relpath(path, ROOT)
        for root in ('target/sources/', SRC):
            if path.startswith(root):
                path = path[len(root):]
        failing.add(path)
    return run.returncode == 0, failing, run.stdout


def main(args):
    text = open(POM).read()
    block = text[text.index(BEGIN):text.index(END)]
    not_yet = set(re.findall(r'<exclude>(.*?)</exclude>', block))
    for_good = set(re.findall(r'<exclude>(.*?)</exclude>', text)) - not_yet
    if args in (['--from-scratch'], ['--count']):
        first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], cwd=ROOT, capture_output=True,
                               text=True).stdout.split()[-1]
        listed = subprocess.run(['git', 'ls-tree', '-r', '--name-only', first, SRC], cwd=ROOT, capture_output=True,
                                text=True).stdout.split('\n')
        listed = {p[len(SRC):] for p in listed if p.endswith(('.java', '.kt'))}
        if args == ['--count']:
            now = {p for p in listed if os.path.exists(os.path.join(ROOT, SRC, p))}
            print('%d first-commit source files, %d of them still stand; in the build: %d; not compiling yet: %d; '
                  'left out for good: %d' % (len(listed), len(now), len(now - not_yet - for_good),
                                               len(now & not_yet), len(now & for_good)))
            return 0
        not_yet = listed - for_good
        args = []
    folders = [a[len(SRC):] if a.startswith(SRC) else a for a in args]
    trying = {p for p in not_yet if not folders or any(p.startswith(f) for f in folders)}
    out = not_yet - trying
    while True:
        write_pom(text, out)
        ok, failing, log = compile_build()
        print('left-out: tried %d files, %d fail' % (len(trying), len(failing & trying)), flush=True)
        if ok:
            break
        dropped = failing & trying
        if dropped:
            trying -= dropped
            out |= dropped
            continue
        with open(POM, 'w') as f:
            f.write(text)
        print('\n'.join(l for l in log.splitlines() if 'ERROR' in l or 'e: ' in l)[-6000:])
        print('left-out: these files are in the build and fail; the pom is unchanged:\n  '
              + '\n  '.join(sorted(failing) or ['(no file named: see the output above)']))
        return 1
    print('left-out: %d files came into the build; %d stay out (%d for good)'
          % (len(not_yet) - len(out), len(out) + len(for_good), len(for_good)))
    return 0


if __name__ == '__main__':
    sys.exit(main(sys.argv[1:]))
