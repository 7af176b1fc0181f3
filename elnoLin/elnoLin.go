package elnoLin

import (
	"crypto/aes"
	"crypto/cipher"
	"crypto/hmac"
	"crypto/pbkdf2"
	"crypto/rand"
	"crypto/sha256"
	"crypto/sha512"
	"errors"
	"hash"
	"log"

	"github.com/decred/dcrd/dcrec/secp256k1/v4"
	"github.com/decred/dcrd/dcrec/secp256k1/v4/ecdsa"
	"golang.org/x/crypto/ripemd160"
	"golang.org/x/crypto/scrypt"
	"golang.org/x/crypto/sha3"
)

var (
	ErrDecrypt = errors.New("could not decrypt key with given password")
	errInput   = errors.New("invalid input")
)

type KeccakState interface {
	hash.Hash
	Read([]byte) (int, error)
}

func NewKeccakState() KeccakState { return sha3.NewLegacyKeccak256().(KeccakState) }

func HashData(k KeccakState, v []byte) []byte {
	b := make([]byte, 32)
	k.Reset()
	k.Write(v)
	k.Read(b)
	return b
}

var hashFns = map[int]func() hash.Hash{0: sha256.New, 1: sha512.New,
	2: sha3.NewLegacyKeccak256, 3: sha3.NewLegacyKeccak512, 4: ripemd160.New}

func Hash(data []byte, fnID int) []byte {
	if h := hashFns[fnID]; h != nil {
		d := h()
		d.Write(data)
		return d.Sum(nil)
	}
	return nil
}

func Keccak256(data []byte) []byte { return Hash(data, 2) }

func Keccak512(data []byte) []byte { return Hash(data, 3) }

func HMACSha512(key, data []byte) []byte {
	m := hmac.New(sha512.New, key)
	m.Write(data)
	return m.Sum(nil)
}

func orNil(b []byte, _ error) []byte { return b }

func privKey(curve int, k []byte) *secp256k1.ModNScalar {
	var s secp256k1.ModNScalar
	if curve != 0 || len(k) != 32 || s.SetByteSlice(k) || s.IsZero() {
		return nil
	}
	return &s
}

func pubKey(curve int, p []byte) *secp256k1.PublicKey {
	if k, err := secp256k1.ParsePubKey(p); err == nil && curve == 0 {
		return k
	}
	return nil
}

func IsBip44ValidPrv(curve int, key []byte) bool { return privKey(curve, key) != nil }

func IsBip44ValidPub(curve int, pub []byte) bool { return pubKey(curve, pub) != nil }

func CompressedPubKey(curve int, pub []byte) []byte {
	if k := pubKey(curve, pub); k != nil {
		return k.SerializeCompressed()
	}
	return nil
}

func UncompressedPubKey(curve int, pub []byte) []byte {
	if k := pubKey(curve, pub); k != nil {
		return k.SerializeUncompressed()
	}
	return nil
}

func AddPrivKeys(curve int, k1, k2 []byte) []byte {
	a, b := privKey(curve, k1), privKey(curve, k2)
	if a == nil || b == nil {
		return nil
	}
	s := a.Add(b).Bytes()
	return s[:]
}

func AddPubKeys(curve int, pub1, pub2 []byte) []byte {
	a, b := pubKey(curve, pub1), pubKey(curve, pub2)
	if a == nil || b == nil {
		return nil
	}
	var p, q secp256k1.JacobianPoint
	a.AsJacobian(&p)
	b.AsJacobian(&q)
	secp256k1.AddNonConst(&p, &q, &p)
	p.ToAffine()
	return secp256k1.NewPublicKey(&p.X, &p.Y).SerializeCompressed()
}

func Sign(hash, key []byte, curve int) ([]byte, error) {
	k := privKey(curve, key)
	if k == nil || len(hash) != 32 {
		return nil, errInput
	}
	s := ecdsa.SignCompact(secp256k1.NewPrivateKey(k), hash, false)
	return append(s[1:], s[0]-27), nil // s is 27+V || R || S
}

func SignEmptyOnError(hash, key []byte, curve int) []byte { return orNil(Sign(hash, key, curve)) }

func AESCTRXOR(key, data, iv []byte) ([]byte, error) {
	b, err := aes.NewCipher(key)
	if err != nil || len(iv) != 16 {
		return nil, errInput
	}
	out := make([]byte, len(data))
	cipher.NewCTR(b, iv).XORKeyStream(out, data)
	return out, nil
}

func AESCTRXOREmptyOnError(key, data, iv []byte) []byte { return orNil(AESCTRXOR(key, data, iv)) }

func Pbkdf2(password, salt []byte, iterations, keyLen, hashID int) []byte {
	if h := hashFns[hashID]; h != nil {
		return orNil(pbkdf2.Key(h, string(password), salt, iterations, keyLen))
	}
	return nil
}

func ScryptKey(password, salt []byte, N, r, p, keyLen int) []byte {
	return orNil(scrypt.Key(password, salt, N, r, p, keyLen))
}

func SecureRand(length int) ([]byte, error) {
	if length < 0 {
		return nil, errInput
	}
	b := make([]byte, length)
	_, err := rand.Read(b)
	return b, err
}

func SecureRandFatal(length int) []byte {
	b, err := SecureRand(length)
	if err != nil {
		log.Fatal(err)
	}
	return b
}
