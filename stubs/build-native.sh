#!/usr/bin/env bash
# Builds the stand-in for the native libraries (matrix_sdk_ffi, matrix_sdk_crypto_ffi) for this machine's
# architecture, from stubs/native and the weak defaults that GenerateWeakSymbols.java wrote into $1.
set -euo pipefail
out=$1
src=$(cd "$(dirname "$0")/native" && pwd)
# -Bsymbolic: each library calls its own runtime (its own futures), though both export the same names
cflags=(-shared -fPIC -Wl,-Bsymbolic -O1 -std=gnu11 -Wall -Wno-unused-function -I "$src")
gcc "${cflags[@]}" -o "$out/libmatrix_sdk_ffi.so" "$src/core.c" "$src/wire.c" $(ls "$src"/sdk/*.c 2>/dev/null) "$out/weak_matrix_sdk_ffi.c"
gcc "${cflags[@]}" -DSTUB_CRYPTO -o "$out/libmatrix_sdk_crypto_ffi.so" "$src/core.c" "$src/wire.c" $(ls "$src"/crypto/*.c 2>/dev/null) "$out/weak_matrix_sdk_crypto_ffi.c"
