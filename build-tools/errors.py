#!/usr/bin/env python3
"""Lists the compile errors of the files under the given folders of src/main/java, as they stand when
every Java file of the tree is compiled together, left-out ones included (with stubs/ and the generated R).

    build-tools/errors.py [FOLDER ...]

Many files depend on each other in circles, across parts; such a circle comes into the build only when all of
its files compile, so left-out.py alone can't show which errors are a file's own. Here a file that fails still
gives its classes to the others, so what is listed for a file is its own gap. Kotlin files are not compiled
here: Java users of the Kotlin classes show them as missing.
"""
import collections, glob, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = 'src/main/java/'


def main(folders):
    folders = [f[len(SRC):] if f.startswith(SRC) else f for f in folders]
    work = os.path.join(ROOT, 'target', 'errors')
    os.makedirs(work, exist_ok=True)
    cp_file = os.path.join(work, 'classpath.txt')
    run = subprocess.run(['mvn', '-B', '-q', '--no-transfer-progress', 'generate-sources', 'dependency:build-classpath',
                          '-Dmdep.outputFile=' + cp_file, '-Dmdep.includeScope=compile'], cwd=ROOT)
    if run.returncode:
        return run.returncode
    jars = [p for p in open(cp_file).read().strip().split(os.pathsep) if p.endswith('.jar')]
    jars += glob.glob(os.path.join(ROOT, 'target/android/aar-main/*/classes.jar'))
    jars += glob.glob(os.path.join(ROOT, 'target/android/aar-main/*/libs/*.jar'))
    sources = []
    for base in (SRC, 'stubs/', 'target/generated-sources/r/'):
        for d, _, files in os.walk(os.path.join(ROOT, base)):
            sources += [os.path.join(d, f) for f in files if f.endswith('.java') and '.' not in f[:-5]]
    with open(os.path.join(work, 'args.txt'), 'w') as f:
        f.write('\n'.join(['-proc:none', '--release', '8', '-implicit:none', '-nowarn', '-Xmaxerrs', '100000',
                           '-XDshould-stop.ifError=FLOW', '-encoding', 'UTF-8', '-d', os.path.join(work, 'classes'),
                           '-cp', os.pathsep.join(jars)] + ['"%s"' % s for s in sources]))
    out = subprocess.run(['javac', '@' + os.path.join(work, 'args.txt')], cwd=ROOT, capture_output=True, text=True).stderr
    errors = collections.defaultdict(list)
    for path, line, msg in re.findall(r'^(/\S+?\.java):(\d+): error: (.*)$', out, re.M):
        rel = os.path.relpath(path, ROOT)
        rel = rel[len(SRC):] if rel.startswith(SRC) else rel
        if not folders or any(rel.startswith(f) for f in folders):
            errors[rel].append('%s: %s' % (line, msg))
    for rel in sorted(errors):
        print(rel)
        for e in errors[rel]:
            print('    ' + e)
    by_folder = collections.Counter(os.path.dirname(r) for r in errors)
    print('\n%d errors in %d files' % (sum(len(v) for v in errors.values()), len(errors)))
    for folder, n in sorted(by_folder.items()):
        print('  %4d files  %s' % (n, folder))
    return 0


if __name__ == '__main__':
    sys.exit(main(sys.argv[1:]))
