// Package elnoLin is the native side of the Java class elnoLin.ElnoLin.
package elnoLin

import (
	"crypto/hmac"
	"crypto/sha256"
	"crypto/sha512"
	"errors"
	"hash"

	"golang.org/x/crypto/ripemd160"
	"golang.org/x/crypto/sha3"
)

const (
	CurveSecp256k1 = 0
	DigestLength   = 32
)

const (
	HashFnSha256 = iota
	HashFnSha512
	HashFnKeccak256
	HashFnKeccak512
	HashFnRipemd160
)

var ErrDecrypt = errors.New("could not decrypt key with given password")

// KeccakState is a Keccak hash whose output can also be read.
type KeccakState interface {
	hash.Hash
	Read([]byte) (int, error)
}

func NewKeccakState() KeccakState { return sha3.NewLegacyKeccak256().(KeccakState) }

func HashData(k KeccakState, v []byte) []byte {
	b := make([]byte, DigestLength)
	k.Reset()
	k.Write(v)
	k.Read(b)
	return b
}

var hashFns = map[int]func() hash.Hash{HashFnSha256: sha256.New, HashFnSha512: sha512.New,
	HashFnKeccak256: sha3.NewLegacyKeccak256, HashFnKeccak512: sha3.NewLegacyKeccak512, HashFnRipemd160: ripemd160.New}

func Hash(data []byte, fnID int) []byte {
	if h := hashFns[fnID]; h != nil {
		d := h()
		d.Write(data)
		return d.Sum(nil)
	}
	return nil
}

func Keccak256(data []byte) []byte { return Hash(data, HashFnKeccak256) }

func Keccak512(data []byte) []byte { return Hash(data, HashFnKeccak512) }

func HMACSha512(key, data []byte) []byte {
	m := hmac.New(sha512.New, key)
	m.Write(data)
	return m.Sum(nil)
}
