#!/bin/sh
# Stand-in for the API Explorer generation script (the outside script that APIExplorerAutomationTask
# runs to write the swagger files of the served APIs). Takes the arguments the task passes:
#   -vc <host> -o <dir> [--enablefiltering]
# and writes into <dir> the file api-explorer-request.txt saying what it was asked for.
set -e
host=
dir=
filtering=off
while [ $# -gt 0 ]; do
    case "$1" in
        -vc) host=$2; shift 2 ;;
        -o) dir=$2; shift 2 ;;
        --enablefiltering) filtering=on; shift ;;
        *) echo "unknown argument: $1" >&2; exit 2 ;;
    esac
done
if [ -z "$host" ] || [ -z "$dir" ]; then
    echo "usage: $0 -vc <host> -o <dir> [--enablefiltering]" >&2
    exit 2
fi
mkdir -p "$dir"
printf 'host=%s\nfiltering=%s\n' "$host" "$filtering" > "$dir/api-explorer-request.txt"
echo "API Explorer request written to $dir/api-explorer-request.txt"
